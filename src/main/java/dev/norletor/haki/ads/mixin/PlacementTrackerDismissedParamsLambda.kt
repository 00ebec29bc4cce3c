/*
 * Adds the captured duration to a tracking bundle under "value" in whole seconds, truncated; for
 * example, 90.7 s is stored as 90.
 */
package dev.norletor.haki.ads.mixin

import kotlin.time.Duration
import tracking.TrackingBuilder

internal class PlacementTrackerDismissedParamsLambda(
    private val value: Duration,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val tracking = p1 as TrackingBuilder
        tracking.bundle.putLong("value", value.inWholeSeconds)
    }
}
