/*
 * Stores the captured value's Gson JSON under the paid-valid key; a null value is serialized by
 * Gson, not skipped.
 */
package dev.norletor.haki.ads.mixin

import tracking.TrackingBuilder

internal class PlacementTrackerPaidValidLambda(
    private val value: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val tracking = p1 as TrackingBuilder
        tracking.putJson("hk_ad_paid_valid_object", value)
    }
}
