/*
 * Replaces a delegating inline request's lifecycle callback with the do-nothing handler, so
 * lifecycle events on that request trigger nothing.
 */
package dev.norletor.haki.ads.mixin

import dev.norletor.haki.ads.inline.DelegatingInlineAdRequest

@Suppress("unused")
internal object PlacementTrackerGetViewWrapper : Function1<DelegatingInlineAdRequest, Unit> {
    override fun invoke(delegating: DelegatingInlineAdRequest) {
        delegating.lifecycleCallback = PlacementTrackerGetViewNoopLambda
    }
}
