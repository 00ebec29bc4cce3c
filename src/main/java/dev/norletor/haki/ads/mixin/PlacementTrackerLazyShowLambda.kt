/*
 * Casts its argument to an AdCallback and passes it to the wrapped function; an argument of any
 * other type makes the cast throw.
 */
package dev.norletor.haki.ads.mixin

import dev.norletor.haki.ads.base.AdCallback

@Suppress("unused")
internal class PlacementTrackerLazyShowLambda(private val callback: (AdCallback) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        callback.invoke(p1 as AdCallback)
    }
}
