/*
 * Holds the drawing-paper screen's state as StateFlows: the current image, lock flag, overlay
 * opacity, canvas visibility and suggestions. setImage stores the image, marks it as DRAWING in
 * the repository and collects suggestions for its id, keeping only successful results. An init
 * coroutine counts ten one-second ticks and then sets the flag behind hasUnfinishedSketch;
 * onCleared cancels that coroutine. downloadImage reads the stored image, so it relies on setImage
 * having run first.
 */
package com.example.dr1_draw_sketch.screen.draw.drawpaper

import android.content.Context
import androidx.lifecycle.viewModelScope
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.ImageSuggestModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.screen.draw.drawsketch.NoneOpacity
import com.example.dr1_draw_sketch.screen.draw.drawsketch.Opacity
import com.example.dr1_draw_sketch.shared.ImageSaver
import com.bumptech.glide.Glide
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DrawPaperVM(
    private val context: Context,
    private val repository: DrawRepository
) : SecondaryViewModel() {
    private val imageState = MutableStateFlow(ImageModel())
    val image = imageState.asStateFlow()

    /**
     * Left public and mutable so the click listener can flip it directly.
     */
    val lockedState = MutableStateFlow(false)
    val locked = lockedState.asStateFlow()

    val sketchState: MutableStateFlow<Opacity> = MutableStateFlow(NoneOpacity())
    val sketch = sketchState.asStateFlow()

    private val suggestionsState: MutableStateFlow<List<ImageSuggestModel>> =
        MutableStateFlow(emptyList())
    val suggestions = suggestionsState.asStateFlow()

    private var job: Job? = null
    private var finished: Boolean = false

    /** True once the paper has been open for about ten seconds: leaving then is worth a reminder. */
    val hasUnfinishedSketch: Boolean get() = finished

    /** Whether the picture is shown over the paper. */
    val canvasState = MutableStateFlow(true)

    fun showCanvas() {
        canvasState.value = true
    }

    fun hideCanvas() {
        canvasState.value = false
    }

    fun setOpacityInitial(opacity: Opacity) {
        sketchState.value = opacity
    }

    /**
     * Saves the picture being drawn to the gallery, once, and keeps the saved copy as its local
     * icon (see DownloadImageCallback).
     */
    suspend fun downloadImage() {
        val image = imageState.value
        // An image that already has a local icon returns here, so repeated calls save it at most
        // once.
        if (!image.iconLocal.isNullOrBlank()) return
        // The local path wins over the remote icon; with neither, nothing is saved.
        val source = image.path ?: image.iconRemote ?: return
        // Glide's submit().get() blocks, so the load and save run on IO. Any exception becomes
        // null and returns without changing state.
        val uri = withContext(Dispatchers.IO) {
            runCatching {
                ImageSaver.saveBitmap(context, Glide.with(context).asBitmap().load(source).submit().get())
            }.getOrNull()
        } ?: return
        DownloadImageCallback().invoke(uri.toString())
    }

    init {
        // Ticks once a second; after ten ticks marks the paper as finished and stops itself.
        job = viewModelScope.launch {
            finished = false
            var count = 0
            while (true) {
                count++
                delay(1000)
                // After the tenth one-second delay, count is 10. cancel() then makes the next
                // delay throw, which ends the loop.
                if (count >= 10) {
                    finished = true
                    cancel()
                }
            }
        }
    }

    fun setImage(image: ImageModel) {
        this.imageState.value = image

        val now = FilterProgressState.DRAWING
        viewModelScope.launch {
            val value = imageState.value
            // Sets progress on the object already held in imageState, so the flow emits no new
            // value.
            value.progress = now
            repository.updateImage(value)
        }

        viewModelScope.launch(Dispatchers.IO) {
            // A null id queries suggestions for id 0. collectLatest runs until viewModelScope is
            // cancelled.
            repository.getImageSuggestByImageId(image.id ?: 0).collectLatest {
                when (it) {
                    is ApiSuccess -> suggestionsState.value = it.data
                    else -> {}
                }
            }
        }
    }

    fun updateCountImage(imageModel: ImageModel) {
        viewModelScope.launch {
            // Only images that are not local update the count.
            if (!imageModel.isImageLocal)
                repository.updateCountImage((imageModel.id ?: 0))
        }
    }

    private inner class DownloadImageCallback : (String) -> Unit {
        override fun invoke(filePath: String) {
            // Changes iconLocal on the held object in place, without emitting a new value.
            imageState.value.iconLocal = filePath
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
