/*
 * Behaves like BackAdCallback: when called, it ignores its AdCallback argument, logs the
 * success-screen back event and navigates from the success screen to home.
 */
package com.example.dr1_draw_sketch.screen.draw.success

import analytics.AnalyticsLogger
import com.example.dr1_draw_sketch.base.navigate
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.ads.base.AdCallback

class BackAdCallbackAlt(private val fragment: SuccessFragment) : (AdCallback) -> Unit {
    override fun invoke(p1: AdCallback) {
        AnalyticsLogger.logEvent("scSuccess_BACK")
        fragment.navigate(R.id.action_successFragment_to_homeFragment)
    }
}
