/*
 * Wraps the completion callback of each fullscreen call and runs a hook on each inline view,
 * passing these wrappers this interceptor and the activity.
 */
package dev.norletor.haki.ads.mixin

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.Toast
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.base.AdOptions
import dev.norletor.haki.ads.fullscreen.FullscreenAdCallback
import dev.norletor.haki.ads.inline.InlineAdCallback
import dev.norletor.haki.ads.inline.InlineAdParams
import dev.norletor.haki.controller.placement.Placement

/** Debug builds: names the placement after each fullscreen show, and shows each inline view even unfilled. */
class DebugInterceptor(placement: Placement, ad: AdOptions) : AbstractAdMixin(placement, ad) {

    /**
     * Logs each result under the placement id at debug level.
     */
    val lifecycleCallback: (AdCallback) -> Unit = { log.d("${placement.id}: $it") }

    fun show(view: View?, activity: Activity) {
        // Type and network come from the wrapped ad, with the base class's fallbacks when it is
        // null.
        Toast.makeText(activity, "${placement.id} (${type()}, ${network()})", Toast.LENGTH_SHORT).show()
    }

    /**
     * Only onTimeout is wrapped; the app's callback goes down unchanged.
     */
    override fun showAdWithDialog(
        activity: Activity, loadingDialog: Dialog?, callback: FullscreenAdCallback?,
        maxLoadingTimeMillis: Long?, onTimeout: (AdCallback) -> Unit
    ) = super.showAdWithDialog(
        activity, loadingDialog, callback, maxLoadingTimeMillis, DebugInterceptorShowLambda(onTimeout, this, activity)
    )

    override fun loadAd(
        activity: Activity, loadingDialog: Dialog?, callback: FullscreenAdCallback?,
        maxLoadingTimeMillis: Long?, onTimeout: (AdCallback) -> Unit
    ) = super.loadAd(
        activity, loadingDialog, callback, maxLoadingTimeMillis, DebugInterceptorLazyShowLambda(onTimeout, this, activity)
    )

    /**
     * The hook runs with the finished view, after every layer below has built it.
     */
    override fun getView(context: Activity, params: InlineAdParams?, callback: InlineAdCallback?): View =
        super.getView(context, params, callback).also { DebugInterceptorGetViewLambda(context, it, this).invoke(it) }
}
