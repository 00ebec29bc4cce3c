/*
 * Adds a policy callback to a placement's ad callbacks before handing each request to
 * AbstractAdMixin. Showing, loading and inline views each first call shouldAttachDetector, which
 * checks EntrySettings.policyDetectCount. Fullscreen requests pass the caller's callback and a new
 * PolicyAdCallback to FullscreenVisitors.buildWithDefaults. Inline requests wrap the callback in
 * an InlineAdRequestBuilder whose lifecycle callback sends AdFailed errors to
 * PolicyAdCallback.onError.
 */
package dev.norletor.haki.ads.mixin

import android.app.Activity
import android.app.Dialog
import android.view.View
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.base.AdFailed
import dev.norletor.haki.ads.base.AdOptions
import dev.norletor.haki.ads.fullscreen.FullscreenAdCallback
import dev.norletor.haki.ads.fullscreen.FullscreenVisitors
import dev.norletor.haki.ads.fullscreen.PolicyAdCallback
import dev.norletor.haki.ads.inline.InlineAdCallback
import dev.norletor.haki.ads.inline.InlineAdParams
import dev.norletor.haki.ads.inline.InlineAdRequestBuilder
import dev.norletor.haki.controller.placement.Placement
import dev.norletor.haki.entry.EntryPrefs
import dev.norletor.haki.entry.EntrySettings
import dev.norletor.haki.plugin.PluginLogger

class PolicyDetector(placement: Placement, options: AdOptions?) :
    AbstractAdMixin(placement, options) {

    private val logger = PluginLogger("PolicyDetector")
    override val log by logger

    override fun showAdWithDialog(
        activity: Activity,
        excludeDialog: Dialog?,
        callback: FullscreenAdCallback?,
        timeoutMillis: Long?,
        onCompleted: (AdCallback) -> Unit
    ) {
        // A fresh PolicyAdCallback is built per call; when skipped, the caller's callback,
        // possibly null, goes through unchanged.
        val newCallback = if (shouldAttachDetector()) {
            FullscreenVisitors.buildWithDefaults(callback, arrayOf<FullscreenAdCallback>(PolicyAdCallback()))
        } else callback
        super.showAdWithDialog(activity, excludeDialog, newCallback, timeoutMillis, onCompleted)
    }

    override fun loadAd(
        activity: Activity,
        excludeDialog: Dialog?,
        callback: FullscreenAdCallback?,
        timeoutMillis: Long?,
        onCompleted: (AdCallback) -> Unit
    ) {
        val newCallback = if (shouldAttachDetector()) {
            FullscreenVisitors.buildWithDefaults(callback, arrayOf<FullscreenAdCallback>(PolicyAdCallback()))
        } else callback
        super.loadAd(activity, excludeDialog, newCallback, timeoutMillis, onCompleted)
    }

    /** Disables the detector once it has fired more than 5 times. */
    fun shouldAttachDetector(): Boolean {
        // The !! throws if the count is null. A count of 5 still attaches; 6 skips, and every
        // skipped call writes false to the preference again.
        return if (EntrySettings.policyDetectCount!! > 5) {
            EntryPrefs.policyDetectorEnabled.value = false
            log.d("Skips policy detector cause it's detected more than 5 times")
            false
        } else {
            log.d("Attach policy detector")
            true
        }
    }

    override fun getView(
        context: Activity,
        params: InlineAdParams?,
        callback: InlineAdCallback?
    ): View {
        val newCallback = if (shouldAttachDetector()) {
            // The builder stands in for the caller's callback, so the parent mixin reports to it
            // rather than directly to the caller.
            val interceptCallback = InlineAdRequestBuilder(callback)
            // The returned lambda sets the builder's lifecycleCallback, so it must be invoked
            // before the builder is handed on.
            context.attachPolicyDetector().invoke(interceptCallback)
            interceptCallback
        } else callback

        return super.getView(context, params, newCallback)
    }

}

/** Counts the inline ads of this activity that a network refused for a policy reason. */
fun Activity.attachPolicyDetector(): (InlineAdRequestBuilder) -> Unit = { request ->
    request.lifecycleCallback = { result: AdCallback -> if (result is AdFailed) PolicyAdCallback().onError(result.error) }
}
