/*
 * Adds the loaded result's network and source to a tracking builder; when info is null, both are
 * stored as the text "null".
 */
package dev.norletor.haki.ads.mixin

import dev.norletor.haki.ads.base.AdResult
import tracking.TrackingBuilder

internal class PlacementTrackerLoadedLambda(
    private val loaded: AdResult,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val tracking = p1 as TrackingBuilder
        tracking.put("ad_network", (loaded.info?.network).toString())
        tracking.put("ad_source", (loaded.info?.source).toString())
    }
}
