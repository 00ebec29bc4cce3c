/*
 * Ad callback handler that ignores its argument, for places where a callback is required.
 */
package dev.norletor.haki.ads.mixin

import dev.norletor.haki.ads.base.AdCallback

internal object PlacementTrackerGetViewNoopLambda : Function1<AdCallback, Unit> {
    override fun invoke(p1: AdCallback) {
    }
}
