package com.example.dr1_draw_sketch.screen.draw.drawsketch

import com.example.dr1_draw_sketch.extension.hideView
import com.example.dr1_draw_sketch.extension.showView

/**
 * Callback of guideline step 8.
 * Hides the guideline and shows the image.
 */
internal class ShowGuidelineLambda8(
    private val fragment: DrawSketchFragment
) : Function1<Boolean, Unit> {
    /**
     * The Boolean is ignored, so either balloon outcome ends the guideline the same way.
     */
    override fun invoke(_invoke: Boolean) {
        val binding = fragment.binding
        binding.clImgGuildeline.hideView()
        binding.ivImage.showView()
    }
}
