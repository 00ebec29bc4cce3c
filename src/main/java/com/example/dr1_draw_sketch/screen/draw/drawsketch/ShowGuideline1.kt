/*
 * This is one step of the guideline balloon chain. When passed false, it anchors the guideline_2
 * balloon to the camera control, and ShowGuideline2 becomes the next dismiss listener.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import com.example.dr1_draw_sketch.screen.draw.drawsketch.SketchBalloonFactory.createBalloon
import com.norletor.ar.drawing.drawsketch.paint.R

class ShowGuideline1(val fragment: DrawSketchFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // A true argument ends the chain here, so no later balloon is shown.
        if (p1) return
        createBalloon(
            context = fragment.requireContext(),
            lifecycleOwner = fragment.viewLifecycleOwner,
            message = fragment.getString(R.string.guideline_2),
            target = fragment.binding.llCamera,
            onBalloonDismissListener = ShowGuideline2(fragment)
        )
    }
}
