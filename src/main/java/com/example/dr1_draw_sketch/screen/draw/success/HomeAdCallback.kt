/*
 * Given to an interstitial's showAd by HomeInterstitialAction; when called, it ignores its
 * AdCallback argument, logs the app-bar home click event and navigates from the success screen to
 * home.
 */
package com.example.dr1_draw_sketch.screen.draw.success

import analytics.AnalyticsLogger
import com.example.dr1_draw_sketch.base.navigate
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.ads.base.AdCallback

class HomeAdCallback(
    private val fragment: SuccessFragment
) : (AdCallback) -> Unit {
    override fun invoke(p1: AdCallback) {
        AnalyticsLogger.logEvent("scSuccess_AppBar_Home_CLICK")
        fragment.navigate(R.id.action_successFragment_to_homeFragment)
    }
}
