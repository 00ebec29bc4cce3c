/*
 * This is one step of the guideline balloon chain. When passed false, it anchors the guideline_5
 * balloon to the more-image control, and ShowGuideline5 becomes the next dismiss listener.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import com.example.dr1_draw_sketch.screen.draw.drawsketch.SketchBalloonFactory.createBalloon
import com.norletor.ar.drawing.drawsketch.paint.R

class ShowGuideline4(val fragment: DrawSketchFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // A true argument ends the chain here, so no later balloon is shown.
        if (p1) return
        createBalloon(
            context = fragment.requireContext(),
            lifecycleOwner = fragment.viewLifecycleOwner,
            message = fragment.getString(R.string.guideline_5),
            target = fragment.binding.llMoreImage,
            onBalloonDismissListener = ShowGuideline5(fragment)
        )
    }
}
