/*
 * Records the captured impression as the failure, both as its toString text and as its Gson JSON.
 */
package dev.norletor.haki.ads.mixin

import dev.norletor.haki.ads.base.AdImpression
import tracking.TrackingBuilder

internal class PlacementTrackerFailedToShowLambda(
    private val error: AdImpression,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val tracking = p1 as TrackingBuilder
        tracking.put("error", error.toString())
        tracking.putJson("error_json", error)
    }
}
