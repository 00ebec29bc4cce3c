/*
 * Holds the gallery state of the pick-image screen as read-only StateFlows: the device's albums,
 * the image paths currently shown, and the loading and selecting flags. getImageFromDevice has to
 * run before setDataByFolderName, because the latter only filters the albums the former stored.
 * Each album image becomes one path string, and a null image becomes an empty string. addImage
 * stores an ImageModel through the repository and calls back once the insert returns.
 */
package com.example.dr1_draw_sketch.screen.pickimage

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.AlbumImage
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.shared.DeviceImageUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PickImageVM(val repository: DrawRepository) : SecondaryViewModel() {
    private val _albums = MutableStateFlow<List<AlbumImage>>(emptyList())
    val albums = _albums.asStateFlow()
    private val _imagePaths = MutableStateFlow<List<String>>(emptyList())
    val imagePaths = _imagePaths.asStateFlow()
    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()
    private val _isSelecting = MutableStateFlow(false)

    val isSelecting = _isSelecting.asStateFlow()

    // Loads the device's albums and lists the image paths of all of them
    fun getImageFromDevice(context: Context) {
        viewModelScope.launch {
            // A null result from DeviceImageUtils becomes an empty list, so imagePaths also ends
            // up empty.
            _albums.value = DeviceImageUtils.getAlbumImages(context) ?: emptyList()
            val imagePathList = mutableListOf<String>()
            // This reads the public flow right after the assignment above, so it walks the albums
            // just loaded. An album whose localImages is null adds no paths.
            albums.value.forEach {
                val albumImagePaths = it.localImages?.map { localImage -> localImage?.path ?: "" }
                    ?: emptyList()
                imagePathList.addAll(albumImagePaths)
            }
            _imagePaths.value = imagePathList
            // Loading is cleared only after both lists are set, so an observer sees the finished
            // list before the flag drops.
            _isLoading.value = false
        }
    }

    // Saves the image through the repository, then calls onComplete
    fun addImage(model: ImageModel, onComplete: () -> Unit) {
        viewModelScope.launch {
            repository.insertNewImage(model)
            // onComplete runs inside the coroutine after insertNewImage returns, and by default
            // viewModelScope runs it on the main thread.
            onComplete()
        }
    }

    // "All your file" shows the images of every album
    fun setDataByFolderName(folderName: String) {
        viewModelScope.launch {
            // The folder name is matched exactly. For example, "Camera" picks the first album with
            // that name, and a name that matches no album gives an empty list.
            if (folderName != "All your file") {
                val targetAlbum = _albums.value.firstOrNull { it.name == folderName }
                _imagePaths.value =
                    targetAlbum?.localImages?.map { it?.path ?: "" } ?: emptyList()

            } else {
                // This is the same flattening as in getImageFromDevice. For example, albums of 3
                // and 2 images give 5 paths in album order.
                val imagePathList = mutableListOf<String>()
                albums.value.forEach {
                    val albumImagePaths = it.localImages?.map { localImage -> localImage?.path ?: "" }
                        ?: emptyList()
                    imagePathList.addAll(albumImagePaths)
                }
                _imagePaths.value = imagePathList
            }
        }
    }
}
