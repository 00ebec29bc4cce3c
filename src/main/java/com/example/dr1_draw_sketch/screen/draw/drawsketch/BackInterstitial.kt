/*
 * Shows the interstitial for the "scDrawSketch_BACK" placement and passes BackAdCallback, which
 * logs analytics and navigates back.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import dev.norletor.haki.ads.fullscreen.FullscreenAdManager
import dev.norletor.haki.Haki

class BackInterstitial(private val fragment: DrawSketchFragment) : () -> Unit {

    override fun invoke() {
        // requireActivity throws when the fragment is detached, so a detached fragment shows
        // nothing.
        if (fragment.isAdded) {
            Haki.placement("scDrawSketch_BACK").interstitial()
                .apply {
                    showAd(fragment.requireActivity(), BackAdCallback(fragment))
                }
        }
    }
}
