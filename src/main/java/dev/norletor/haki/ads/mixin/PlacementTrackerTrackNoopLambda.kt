/*
 * Tracking block that adds nothing, so only the common placement fields are recorded.
 */
package dev.norletor.haki.ads.mixin

import tracking.TrackingBuilder

internal object PlacementTrackerTrackNoopLambda : Function1<TrackingBuilder, Unit> {
    override fun invoke(p1: TrackingBuilder) = Unit
}
