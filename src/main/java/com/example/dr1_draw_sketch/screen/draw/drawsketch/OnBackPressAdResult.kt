package com.example.dr1_draw_sketch.screen.draw.drawsketch

import analytics.AnalyticsHelper
import dev.norletor.haki.ads.base.AdCallback
import analytics.AnalyticsLogger

/**
 * Result of the back interstitial.
 * Logs the back event and the current image, then closes the screen.
 */
internal class OnBackPressAdResult(
    private val fragment: DrawSketchFragment
) : Function1<AdCallback, Unit> {
    /**
     * Runs for any AdCallback type, so the screen closes whatever the ad outcome, after logging.
     */
    override fun invoke(it: AdCallback) {
        AnalyticsLogger.logEvent("scDrawSketch_BACK")
        AnalyticsHelper.logImageClick(fragment.drawSketchVM.imageStateReadOnly.value, "Back")
        fragment.navigateBack()
    }
}
