/*
 * An ad callback that navigates from the draw camera destination to image picking, putting into
 * the bundle the action id that the picker reads as "NAVIGATE_ID".
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.base.navigate
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.ads.base.AdCallback

class HandleClick16(val fragment: DrawSketchFragment) : (AdCallback) -> Unit {
    override fun invoke(p1: AdCallback) {
        // The AdCallback argument is never read, so every invocation navigates the same way.
        val b = bundleOf("NAVIGATE_ID" to R.id.action_pickImageFragment_to_drawOptionFragment)
        fragment.navigate(R.id.action_drawCameraFragment_to_pickImageFragment, b)
    }
}
