/*
 * Ad callback that logs a begin-checkout analytics event for the fragment's current image, then
 * navigates the fragment back.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import analytics.AnalyticsHelper
import dev.norletor.haki.ads.base.AdCallback

class BackAdCallback(private val fragment: DrawSketchFragment) : (AdCallback) -> Unit {

    override fun invoke(it: AdCallback) {
        AnalyticsHelper.logBeginCheckout(fragment.drawSketchVM.imageStateReadOnly.value)
        fragment.navigateBack()
    }
}
