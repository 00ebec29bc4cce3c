/*
 * This is the chain step that swaps the sketch image for the guideline overlay and plays the zoom
 * animation. It then anchors the guideline_7 balloon to that overlay and passes on to
 * ShowGuidelineLambda7.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.view.View
import com.example.dr1_draw_sketch.screen.draw.drawsketch.SketchBalloonFactory.createBalloon
import com.norletor.ar.drawing.drawsketch.paint.R

class ShowGuideline6(val fragment: DrawSketchFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) return
        // The overlay must be visible before the balloon is created, because it is the anchor
        // target.
        fragment.binding.clImgGuildeline.visibility = View.VISIBLE
        // Rotation resets to zero so that the overlay content starts upright each time this step
        // runs.
        fragment.binding.ivGuildlineContent.rotation = 0f
        fragment.binding.lottieGuildeline.setAnimation(R.raw.anim_zoom)
        fragment.binding.lottieGuildeline.playAnimation()
        // The sketch image stays hidden while the overlay shows; nothing here restores it.
        fragment.binding.ivImage.visibility = View.GONE
        createBalloon(
            context = fragment.requireContext(),
            lifecycleOwner = fragment.viewLifecycleOwner,
            message = fragment.getString(R.string.guideline_7),
            target = fragment.binding.clImgGuildeline,
            onBalloonDismissListener = ShowGuidelineLambda7(fragment)
        )
    }
}
