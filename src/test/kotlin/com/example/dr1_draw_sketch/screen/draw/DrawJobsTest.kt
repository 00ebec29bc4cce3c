/*
 * Exercises the drawing view models directly, without their screens, over the shared draw
 * repository and a content server started for each test. DrawPaperVM is checked for marking the
 * image as drawing, suggesting other images, toggling the canvas and saving to a content uri.
 * DrawSketchVM is checked for starting the camera preview, timing a recording and writing the
 * video file, and SuccessVM for which picture it shares. until polls because these results arrive
 * after the calls return.
 */
package com.example.dr1_draw_sketch.screen.draw

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import com.example.dr1_draw_sketch.AppRepositories
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.draw.drawpaper.DrawPaperVM
import com.example.dr1_draw_sketch.screen.draw.drawsketch.DrawSketchVM
import com.example.dr1_draw_sketch.screen.draw.success.SuccessVM
import com.example.dr1_draw_sketch.shared.camera.CameraXCameraUseCase
import com.example.dr1_draw_sketch.start.startProcess
import com.example.dr1_draw_sketch.until
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The drawing screens' state over the program's repositories, the content server and the camera stand-in. */
@RunWith(RobolectricTestRunner::class)
class DrawJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = startProcess()
    private val repository = AppRepositories.draw

    @After
    fun tearDown() = server.stop()

    @Test
    fun paperMarksTheImageDrawingSuggestsItsAlbumsTogglesTheCanvasAndSavesOnFinish() {
        // Fills the local image store so Cat can be read back and the suggestions have images to
        // choose from.
        runBlocking { repository.fetchAndSaveImageLocal() }
        val vm = DrawPaperVM(app, repository)
        vm.setImage(AppRepositories.image("Cat")!!)
        until { AppRepositories.image("Cat")?.progress == FilterProgressState.DRAWING }
        until { vm.suggestions.value.isNotEmpty() }
        // The image being drawn is left out of its own suggestions.
        assertFalse(vm.suggestions.value.any { it.imageName == "Cat" })
        vm.hideCanvas()
        assertFalse(vm.canvasState.value)
        vm.showCanvas()
        assertTrue(vm.canvasState.value)
        // downloadImage suspends, so runBlocking waits for it; after saving, the image points at a
        // content uri instead of a file path.
        runBlocking { vm.downloadImage() }
        assertTrue(vm.image.value.iconLocal!!.startsWith("content://"))
    }

    @Test
    fun recordingCountsSecondsAndSavesTheVideoAndSuccessSharesThePictureWithoutCapture() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val vm = DrawSketchVM(app, CameraXCameraUseCase(app), repository)
        // The preview needs a lifecycle owner and a surface provider, so a real activity and a
        // PreviewView are built for it.
        vm.startPreview(activity, PreviewView(activity).surfaceProvider)
        // Recording starts only after the camera reports active.
        until { standin.camera.StandInCamera.active }

        var video: String? = null
        // The same call toggles: the first call starts recording, and the second stops it and
        // hands the saved video path to the callback.
        vm.updateRecordState { video = it }
        assertTrue(vm.isRecording())
        // Advancing the looper clock by 2.1 s gives two whole seconds of timer ticks, so
        // timeRecord reads 2.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS)
        assertEquals(2L, vm.recordStateFlow.value.timeRecord)
        vm.updateRecordState { video = it }
        assertFalse(vm.isRecording())
        assertTrue(File(video!!).length() > 0)

        // the success screen shares the captured photo, or the drawn picture when there is none
        val success = SuccessVM(repository)
        // With no captured photo set, iconUrl falls back to the image's remote icon; once
        // iconUrlFlow holds a value, that value is used.
        success.imageFlow.value = ImageModel(iconRemote = "http://x/cat.png")
        assertEquals("http://x/cat.png", success.iconUrl)
        success.iconUrlFlow.value = "content://photo"
        assertEquals("content://photo", success.iconUrl)
    }
}
