/*
 * Fills a tracking builder with the load error's source, network, text and Gson JSON form.
 */
package dev.norletor.haki.ads.mixin

import dev.norletor.haki.ads.base.AdError2
import tracking.TrackingBuilder

internal class PlacementTrackerFailedToLoadLambda(
    private val error: AdError2,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val tracking = p1 as TrackingBuilder
        // When info is null, the stored value is the text "null"; the key is still written.
        tracking.put("ad_source", (error.info?.source).toString())
        tracking.put("ad_network", (error.info?.network).toString())
        tracking.put("error", error.toString())
        tracking.putJson("error_json", error)
    }
}
