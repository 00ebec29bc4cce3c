/*
 * Holds the album screen's state as StateFlows: video paths from a fixed DCIM folder, image paths
 * from the first gallery album whose name contains DrawSketch, uploaded images from the
 * repository, and the selected record tab. loadMedia starts three independent coroutines that fill
 * these flows, so they may finish in any order and each flow stays empty until its job writes it.
 * Other methods delete a saved photo, count a remote image view and toggle favourites.
 */
package com.example.dr1_draw_sketch.screen.album

import analytics.AnalyticsHelper
import android.content.Context
import android.os.Environment
import androidx.lifecycle.viewModelScope
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.AlbumImage
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.shared.DeviceImageUtils
import android.provider.MediaStore
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class AlbumVM @Inject constructor(
    private val drawRepository: DrawRepository
) : SecondaryViewModel() {
    /**
     * Collectors are notified only when a new ArrayList is assigned; in-place edits to its items,
     * as changeFavoriteState makes, emit nothing.
     */
    private val imageList = MutableStateFlow(ArrayList<ImageModel>())
    val imageListFlow: StateFlow<ArrayList<ImageModel>> = imageList.asStateFlow()

    private val albumList = MutableStateFlow<List<AlbumImage>>(listOf<AlbumImage>())

    private val devicePaths = MutableStateFlow<List<String>>(listOf())
    val devicePathsFlow = devicePaths.asStateFlow()

    private val videoPaths = MutableStateFlow<List<String>>(listOf())
    val videoPathsFlow = videoPaths.asStateFlow()

    /**
     * It is public and mutable so callers may write it directly, and the video tab is shown first.
     */
    val recordState = MutableStateFlow(MyRecordState.VIDEO)
    val recordStateFlow = recordState.asStateFlow()

    fun loadMedia(context: Context) {
        viewModelScope.launch {
            val folder = File(Environment.getExternalStorageDirectory().absolutePath + "/DCIM/DrawSketch/Video")

            if (folder.exists() && folder.isDirectory) {
                // listFiles returns null on an I/O error, which is treated as no videos.
                val files: List<File> =
                    folder.listFiles(VideoFileFilter(0))?.toList() ?: listOf() // Apply the filter
                for (file in files) {
                    videoPaths.value = files.map { it.absolutePath }
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null result becomes an empty list, and any exception is printed and leaves the
                // earlier values in place.
                albumList.value = DeviceImageUtils.getAlbumImages(context) ?: listOf()
                devicePaths.value =
                    albumList.value.firstOrNull { it.name.contains("DrawSketch") }?.localImages?.map { it?.path ?: "" } ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewModelScope.launch {
            val apiResult = drawRepository.getImageByAlbum(AlbumModel(9999, "uploaded"))
            // collectLatest drops work on an older emission when a newer one arrives; failed or
            // empty results keep the last shown list.
            apiResult.collectLatest { it2 ->
                when (it2) {
                    is ApiSuccess -> {
                        if (it2.data.images.isNotEmpty()) {
                            imageList.value = ArrayList(it2.data.images)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    fun updateMyRecordState(state: MyRecordState) {
        recordState.value = state
    }

    /** Deletes the saved photo at [path] from the gallery and from the shown list. */
    fun removeImage(context: Context, path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The result of the file delete is ignored, so the path leaves the list even if the
            // file remains.
            File(path).delete()
            // The gallery entry goes too; the store refuses (SecurityException) one it has not.
            runCatching {
                context.contentResolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "${MediaStore.Images.Media.DATA} = ?", arrayOf(path))
            }
            // List minus removes only the first matching path, so a duplicate entry stays.
            devicePaths.value = devicePaths.value - path
        }
    }

    fun updateCountImage(it: ImageModel) {
        viewModelScope.launch {
            // Only remote images are counted, and a null id is sent as 0.
            if (!it.isImageLocal) {
                drawRepository.updateCountImage(it.id ?: 0)
            }
        }
    }

    fun changeFavoriteState(it: ImageModel) {
        viewModelScope.launch {
            // Another copy of the image in the list (matched by imageName) takes the new state too.
            // Logging runs before the toggle, so analytics sees the prior state.
            imageList.value.firstOrNull { imageModel -> imageModel.imageName == it.imageName && imageModel !== it }?.isFavorite = it.isFavorite != true
            AnalyticsHelper.logFavorite(it)
            it.isFavorite = it.isFavorite!=true
            drawRepository.updateImage(it)
        }
    }

}
