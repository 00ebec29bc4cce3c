/*
 * refreshInlineAds uses this to configure each banner request, so every reload sends its result to
 * SetupAdsResultLambda, which fills the given inline view.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.view.View
import dev.norletor.haki.ads.inline.DelegatingInlineAdRequest

/**
 * Sets the result callback on the inline ad request.
 */
internal class SetupAdsWrapperLambda(
    private val inlineAdsView: View,
    private val fragment: DrawSketchFragment
) : Function1<DelegatingInlineAdRequest, Unit> {
    override fun invoke(it: DelegatingInlineAdRequest) {
        it.lifecycleCallback = SetupAdsResultLambda(inlineAdsView, fragment)
    }
}
