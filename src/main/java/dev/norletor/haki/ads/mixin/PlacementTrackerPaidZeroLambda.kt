/*
 * Writes the captured value's Gson JSON under the hk_ad_paid_0_object key; a null value is
 * serialized, not skipped.
 */
package dev.norletor.haki.ads.mixin

import tracking.TrackingBuilder

internal class PlacementTrackerPaidZeroLambda(
    private val value: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val tracking = p1 as TrackingBuilder
        tracking.putJson("hk_ad_paid_0_object", value)
    }
}
