/*
 * Tests the custom camera screen in a ScreenHost that also holds the image picker, so the camera
 * can be reached from the picker or from the success screen. One test checks that a single shot
 * goes on to draw options with a file in the app's DCIM gallery folder. The other checks that
 * batch mode counts shots, that re-entering keeps batch mode but resets the count, and that a shot
 * still saving when the screen is popped leaves navigation on the success screen.
 */
package com.example.dr1_draw_sketch.screen.customcamera

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.ScreenHost
import com.example.dr1_draw_sketch.screen.pickimage.PickImageFragment
import com.example.dr1_draw_sketch.shared.ImageSaver
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraFragmentTest {
    private val server = startProcess()

    @After
    fun stopServer() = server.stop()

    private fun open(start: Int) = ScreenHost.open(start, CameraFragment::class.java, PickImageFragment::class.java)

    /**
     * A shot path must be DCIM/DrawSketch/DrawSketch_ followed by digits and .jpg; the path is
     * passed as the assert message, so a mismatch prints it.
     */
    private fun inGallery(path: String?) = assertTrue(path, path!!.matches(Regex(".*/DCIM/DrawSketch/DrawSketch_\\d+\\.jpg")))

    @Test
    fun fromThePickerTheShotOpensDrawOptions() {
        // This is a shared ImageSaver setting, set before the screen opens so the shot is taken
        // with it.
        ImageSaver.type = 1
        val host = open(R.id.pickImageFragment)
        // NAVIGATE_ID names the action the camera follows after a shot; here that action leads to
        // draw options.
        host.nav.navigate(R.id.action_pickImageFragment_to_cameraFragment, bundleOf("NAVIGATE_ID" to R.id.action_cameraFragment_to_drawOptionFragment))
        ScreenHost.idle()
        host.tap(R.id.ivTake)
        assertEquals(R.id.drawOptionFragment, host.nav.currentDestination?.id)
        inGallery(host.nav.currentBackStackEntry!!.arguments!!.getParcelable<ImageModel>("IMAGE_NAVIGATE")!!.path)
    }

    @Test
    fun batchShotsAreCountedAndReEnteringInBatchModeOpensEmpty() {
        val host = open(R.id.successFragment)
        host.nav.navigate(R.id.action_successFragment_to_cameraFragment)
        ScreenHost.idle()
        host.tap(R.id.tvBatch)
        host.tap(R.id.ivTake)
        host.tap(R.id.ivTake)
        assertEquals("2", host.findViewById<TextView>(R.id.tvCount).text)
        host.nav.popBackStack()
        host.nav.navigate(R.id.action_successFragment_to_cameraFragment)
        ScreenHost.idle()
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.cardBatch).visibility)
        assertEquals("0", host.findViewById<TextView>(R.id.tvCount).text)
        // a shot still being saved when the screen closes does not reach the closed screen
        host.tap(R.id.ivTake, settle = false)
        host.nav.popBackStack()
        // Runs the pop's fragment transaction now, before the looper is idled, so the late save
        // result meets a screen that is already closed.
        host.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.executePendingTransactions()
        ScreenHost.idle()
        assertEquals(R.id.successFragment, host.nav.currentDestination?.id)
    }
}
