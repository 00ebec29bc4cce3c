/*
 * Serves as the back action's ad callback: it logs the search screen's back event, then navigates
 * the fragment back.
 */
package com.example.dr1_draw_sketch.screen.home.search

import dev.norletor.haki.ads.base.AdCallback
import analytics.AnalyticsLogger

class SearchFragmentHandleClickBack(private val fragment:SearchFragment):  (AdCallback) -> Unit{
    override fun invoke(it: AdCallback) {
        AnalyticsLogger.logEvent("scSearch_BACK")

        fragment.navigateBack()
    }

}
