package com.example.dr1_draw_sketch.screen.draw.drawsketch

import com.example.dr1_draw_sketch.setup.AppPreferences

/** Runs when the help guideline closes: the in-screen tour follows while it has not been shown. */
class TutorialGuidelineAction(private val fragment: DrawSketchFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded && AppPreferences.isShowGuidelineDrawSketch) fragment.initGuideline()
    }
}
