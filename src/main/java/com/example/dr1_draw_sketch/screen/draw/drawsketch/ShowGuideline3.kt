/*
 * This is one step of the guideline balloon chain. When passed false, it anchors the guideline_4
 * balloon to the lock control, and ShowGuideline4 becomes the next dismiss listener.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import com.example.dr1_draw_sketch.screen.draw.drawsketch.SketchBalloonFactory.createBalloon
import com.norletor.ar.drawing.drawsketch.paint.R

class ShowGuideline3(val fragment: DrawSketchFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // A true argument ends the chain here, so no later balloon is shown.
        if (p1) return
        createBalloon(
            context = fragment.requireContext(),
            lifecycleOwner = fragment.viewLifecycleOwner,
            message = fragment.getString(R.string.guideline_4),
            target = fragment.binding.llLock,
            onBalloonDismissListener = ShowGuideline4(fragment)
        )
    }
}
