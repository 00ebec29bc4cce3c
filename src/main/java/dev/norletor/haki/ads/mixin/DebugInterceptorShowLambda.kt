/*
 * Hands the ad callback to the wrapped function first, and only then calls the interceptor's show
 * with a null first argument and the captured activity.
 */
package dev.norletor.haki.ads.mixin

import android.app.Activity
import dev.norletor.haki.ads.base.AdCallback

internal class DebugInterceptorShowLambda(
    private val callback: (AdCallback) -> Unit,
    private val interceptor: DebugInterceptor,
    private val activity: Activity,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        callback.invoke(p1 as AdCallback)
        interceptor.show(null, activity)
    }
}
