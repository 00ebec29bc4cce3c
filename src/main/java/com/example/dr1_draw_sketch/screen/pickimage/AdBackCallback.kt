/*
 * Ad callback for the pick-image back action: it logs the back event and navigates the fragment
 * back, ignoring the callback argument.
 */
package com.example.dr1_draw_sketch.screen.pickimage

import analytics.AnalyticsLogger
import dev.norletor.haki.ads.base.AdCallback

class PickImageFragmentHandleClickBackCallback(private val fragment: PickImageFragment) : (AdCallback) -> Unit {
    override fun invoke(adCallback: AdCallback) {
        AnalyticsLogger.logEvent("scPickImage_BACK")
        fragment.navigateBack()
    }
}
