/*
 * Given a view, waits 500 ms on it and then shows the captured inline ad view in debug mode with
 * the interceptor's lifecycle callback.
 */
package dev.norletor.haki.ads.mixin

import android.app.Activity
import android.view.View
import dev.norletor.haki.ads.inline.InlineAdView

internal class DebugInterceptorGetViewLambda(
    private val activity: Activity,
    private val view: View,
    private val interceptor: DebugInterceptor,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val target = p1 as View
        // The argument only schedules the delay; the view shown is the captured one, and the cast
        // fails unless it is an InlineAdView.
        target.postDelayed({
            (view as InlineAdView).show(activity, interceptor.lifecycleCallback, debugMode = true)
        }, 500)
    }
}
