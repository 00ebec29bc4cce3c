/*
 * Takes step 7's boolean result and either restores the image or moves on to step 8, chaining a
 * balloon whose callback is ShowGuidelineLambda8.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.view.View
import com.example.dr1_draw_sketch.screen.draw.drawsketch.SketchBalloonFactory.createBalloon
import com.norletor.ar.drawing.drawsketch.paint.R

/**
 * Callback of guideline step 7.
 * On true it shows the image again; otherwise it shows the rotate guideline
 * and the balloon of step 8.
 */
internal class ShowGuidelineLambda7(
    private val fragment: DrawSketchFragment
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // A true value ends the guideline here, so step 8's balloon is never created.
        if (it) {
            val binding = fragment.binding
            binding.clImgGuildeline.visibility = View.GONE
            binding.ivImage.visibility = View.VISIBLE
        } else {
            val binding = fragment.binding
            binding.clImgGuildeline.visibility = View.VISIBLE
            binding.ivGuildlineContent.rotation = 15f
            binding.lottieGuildeline.apply {
                setAnimation(R.raw.anime_rotate)
                playAnimation()
            }
            // The image stays hidden until ShowGuidelineLambda8 shows it again, whatever value
            // that callback receives.
            binding.ivImage.visibility = View.GONE

            createBalloon(
                fragment.requireContext(),
                fragment.viewLifecycleOwner,
                fragment.getString(R.string.guideline_8),
                binding.clImgGuildeline,
                ShowGuidelineLambda8(fragment)
            )
        }
    }
}
