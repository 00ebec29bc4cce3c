package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.view.View
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.base.AdSuccess
import dev.norletor.haki.ads.inline.BaseInlineAdView

/**
 * Handles the inline ad result and puts the loaded ad into the inline ad view.
 */
internal class SetupAdsResultLambda(
    private val inlineAdsView: View,
    private val fragment: DrawSketchFragment
) : Function1<AdCallback, Unit> {
    override fun invoke(result: AdCallback) {
        // Failures and other events are ignored, leaving the view as it was.
        when (result) {
            is AdSuccess -> {
                // Only a BaseInlineAdView can take the ad; other view types drop a successful
                // load.
                if (inlineAdsView is BaseInlineAdView) {
                    inlineAdsView.setAdView(result.createView(fragment.requireContext()))
                }
            }

            else -> { /* Ignore other callbacks */ }
        }
    }
}
