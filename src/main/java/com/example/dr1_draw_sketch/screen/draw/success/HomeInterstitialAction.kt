/*
 * No-argument action that shows the placement's interstitial over the fragment's activity, passing
 * HomeAdCallback, which logs and navigates home when invoked.
 */
package com.example.dr1_draw_sketch.screen.draw.success

import dev.norletor.haki.controller.placement.Placement

class HomeInterstitialAction(
    private val placement: Placement,
    private val fragment: SuccessFragment
) : () -> Unit {
    override fun invoke() {
        placement.interstitial().showAd(fragment.requireActivity(), HomeAdCallback(fragment))
    }
}
