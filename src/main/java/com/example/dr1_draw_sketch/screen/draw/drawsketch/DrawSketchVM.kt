/*
 * Drives the trace-over-camera screen. The traced image lives in imageMutable; updateImage
 * replaces it, saves its progress as DRAWING and can follow its suggested images. Recording runs
 * through StandInCamera when it is active, or else through a CameraX VideoCapture bound lazily to
 * the camera controller's lifecycle owner. A timer coroutine counts the seconds into
 * recordStateFlow. The top-level functions at the end reach the repository for callers that hold
 * only the view model.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.annotation.SuppressLint
import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.firebase.BannerRefresh
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.shared.camera.CameraXCameraUseCase
import java.io.File
import standin.camera.StandInCamera
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The trace-over-camera screen: the image traced and the other images of its albums, the effect,
 * the tool panel's opacity state, torch and lock switches, the screen recording with its timer,
 * the camera preview and the bottom banner's refresh settings.
 */
class DrawSketchVM(
    val context: Context,
    val cameraController: CameraXCameraUseCase,
    internal val drawRepository: DrawRepository
) : SecondaryViewModel() {
    private val imageMutable = MutableStateFlow(ImageModel())
    val imageStateReadOnly: StateFlow<ImageModel> = imageMutable.asStateFlow()

    private val imageListMutable = MutableStateFlow<List<ImageModel>>(emptyList())
    val imageListState: StateFlow<List<ImageModel>> = imageListMutable.asStateFlow()

    /**
     * Starts at NONE, which setTransformedImage shows as the plain picture.
     */
    val effectState = MutableStateFlow(ImageEffectState.NONE)

    val progressState = MutableStateFlow<Opacity>(NoneOpacity())

    /** Torch on or off. */
    val loadingState = MutableStateFlow(false)

    /** Image locked in place or not. */
    val premiumState = MutableStateFlow(false)

    private val recordMutable = MutableStateFlow(RecordState(false, 0L))
    val recordStateFlow: StateFlow<RecordState> = recordMutable.asStateFlow()

    /**
     * Exposed read-only and not changed in this class; it starts with a default BannerRefresh.
     */
    val bannerStateReadOnly: StateFlow<BannerRefresh?> = MutableStateFlow(BannerRefresh())

    /** True once the user has been tracing for ten seconds. */
    var hasUnfinishedSketch = false
        /**
         * Only the init timer below sets it.
         */
        private set

    private var videoCapture: VideoCapture<Recorder>? = null
    private var recording: Recording? = null
    private var standInVideo: String? = null
    private var timer: Job? = null

    init {
        viewModelScope.launch {
            // The ten seconds count from the view model's creation, not from the first stroke; the
            // delay ends with viewModelScope if the screen is cleared first.
            delay(10_000)
            hasUnfinishedSketch = true
        }
    }

    fun startPreview(owner: LifecycleOwner, surfaceProvider: Preview.SurfaceProvider) {
        cameraController.startPreview(owner, surfaceProvider)
    }

    /**
     * Shows [image] and marks it as being drawn; [loadList] also loads the other images of its
     * albums into the list.
     */
    fun updateImage(image: ImageModel, loadList: Boolean) {
        // This is set before updateImageProgress because that call reads the current image to mark
        // and save it.
        imageMutable.value = image
        updateImageProgress(FilterProgressState.DRAWING)
        if (loadList) {
            viewModelScope.launch {
                // A missing id is looked up as 0; each success replaces the list, and other
                // results keep it.
                drawRepository.getImageSuggestByImageId(image.id ?: 0).collectLatest {
                    if (it is ApiSuccess) imageListMutable.value = it.data
                }
            }
        }
    }

    fun updateImageProgress(progress: FilterProgressState) {
        val image = imageMutable.value
        // The image is changed in place and imageMutable is not set again, so this emits nothing;
        // only the repository gets the new progress.
        image.progress = progress
        viewModelScope.launch { drawRepository.updateImage(image) }
    }

    fun isRecording(): Boolean = recordMutable.value.isRecording

    /**
     * Starts recording the camera, with a timer in seconds, or stops it; [onSaved] gets the video's
     * path once the file is written.
     */
    @SuppressLint("MissingPermission")
    fun updateRecordState(onSaved: (String) -> Unit) {
        if (isRecording()) {
            recording?.stop()
            recording = null
            // Only the StandInCamera path sets standInVideo, so only that path reports here; the
            // CameraX path hands onSaved to VideoRecordConsumer instead.
            standInVideo?.let(onSaved)
            standInVideo = null
            timer?.cancel()
            // Stopping also resets the shown time to zero.
            recordMutable.value = RecordState(false, 0L)
            return
        }
        // The file is named by the current millisecond in the cache directory, so each recording
        // gets its own file.
        val file = File(context.cacheDir, "sketch_${System.currentTimeMillis()}.mp4")
        if (StandInCamera.active) {
            standInVideo = StandInCamera.record(file).path
        } else {
            // With no lifecycle owner yet, the call returns before any state changes, so recording
            // stays off.
            val owner = cameraController.lifecycleOwner ?: return
            // The VideoCapture is bound once and kept, so later recordings reuse it.
            val capture = videoCapture ?: VideoCapture.withOutput(Recorder.Builder().build()).also {
                ProcessCameraProvider.getInstance(context).get()
                    .bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, it)
                videoCapture = it
            }
            recording = capture.output.prepareRecording(context, FileOutputOptions.Builder(file).build())
                .start(ContextCompat.getMainExecutor(context), VideoRecordConsumer(onSaved))
        }
        recordMutable.value = RecordState(true, 0L)
        timer = viewModelScope.launch {
            while (true) {
                delay(1000)
                // Each tick adds one second to the last value, so three ticks after the start
                // timeRecord reads 3.
                recordMutable.value = RecordState(true, recordMutable.value.timeRecord + 1)
            }
        }
    }

    override fun onCleared() {
        // An active recording is stopped when the view model goes away, and the timer ends with
        // viewModelScope.
        recording?.stop()
        super.onCleared()
    }
}

/** Counts a use of [image] on the server; local images are not counted. */
suspend fun updateCountImage(image: ImageModel, vm: DrawSketchVM) {
    // Images stored locally are skipped, and a null id is sent as 0.
    if (!image.isImageLocal) vm.drawRepository.updateCountImage(image.id ?: 0)
}

/** Switches the traced image to [image]; [loadList] as in [DrawSketchVM.updateImage]. */
fun updateImage(vm: DrawSketchVM, image: ImageModel, loadList: Boolean) = vm.updateImage(image, loadList)

/** Unlocks a premium [image] (after a rewarded ad) and saves it. */
suspend fun changePremiumState(image: ImageModel, vm: DrawSketchVM) {
    // Only the given instance and the repository change; the view model's flows are not
    // reassigned.
    image.isPremium = false
    vm.drawRepository.updateImage(image)
}
