/*
 * Camera action for the pick-image screen: it logs the click and opens the camera screen.
 */
package com.example.dr1_draw_sketch.screen.pickimage

import com.example.dr1_draw_sketch.base.navigate
import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import com.norletor.ar.drawing.drawsketch.paint.R

class PickImageFragmentHandleClickCameraCallback(private val fragment: PickImageFragment) : () -> Unit {
    override fun invoke() {
        AnalyticsLogger.logEvent("scPickImage_Camera_CLICK")
        // Passes the camera screen, under the NAVIGATE_ID key, the action id toward the
        // draw-option screen; PickImageFragment reads its own target from the same key.
        fragment.navigate(
            R.id.action_pickImageFragment_to_cameraFragment,
            bundleOf("NAVIGATE_ID" to R.id.action_cameraFragment_to_drawOptionFragment)
        )
    }
}
