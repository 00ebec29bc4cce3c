/*
 * Forwards every ad call to the wrapped ad, which may itself be another layer, so a request passes
 * down a chain of layers to the real unit. Subclasses override the calls they decorate and call
 * super to go on down. When the wrapped ad is missing or of the wrong kind, the call ends at this
 * level with a DISABLED error and never reaches a unit.
 */
package dev.norletor.haki.ads.mixin

import android.app.Activity
import android.app.Dialog
import android.view.View
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.base.AdError2
import dev.norletor.haki.ads.base.AdFailed
import dev.norletor.haki.ads.base.AdOptions
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.fullscreen.FullscreenAdCallback
import dev.norletor.haki.ads.fullscreen.FullscreenAdManager
import dev.norletor.haki.ads.inline.InlineAd
import dev.norletor.haki.ads.inline.InlineAdCallback
import dev.norletor.haki.ads.inline.InlineAdParams
import dev.norletor.haki.ads.inline.InlineAdView
import dev.norletor.haki.controller.placement.Placement
import timber.log.Timber

/**
 * One layer around a placement's ad: every call goes on to [ad]; a layer overrides what it adds. An ad of the
 * other kind (an inline ad asked to show fullscreen, or the reverse) fails at once.
 */
abstract class AbstractAdMixin(val placement: Placement, val ad: AdOptions?) : FullscreenAdManager, InlineAd {

    /**
     * Tagged with the runtime class name, so each layer logs under its own name; a new tagged tree
     * is fetched on every read.
     */
    open val log: Timber.Tree get() = Timber.tag(javaClass.simpleName)

    open fun getLog2(): Timber.Tree = log

    /**
     * With no wrapped ad these fall back to UNDEFINED, an empty unit id and the library's default
     * network.
     */
    override fun type(): AdType = ad?.type() ?: AdType.UNDEFINED
    override fun unitId(): String = ad?.unitId() ?: ""
    override fun network(): Network = ad?.network() ?: Haki.defaultNetwork

    override fun showAdWithDialog(
        activity: Activity, loadingDialog: Dialog?, callback: FullscreenAdCallback?,
        maxLoadingTimeMillis: Long?, onTimeout: (AdCallback) -> Unit
    ) {
        // A null ad also fails the cast, so a fullscreen call on an empty or inline layer ends in
        // fail, which reports before this method returns.
        val fullscreen = ad as? FullscreenAdManager ?: return fail(callback, onTimeout, "${type()} is not fullscreen")
        fullscreen.showAdWithDialog(activity, loadingDialog, callback, maxLoadingTimeMillis, onTimeout)
    }

    override fun loadAd(
        activity: Activity, loadingDialog: Dialog?, callback: FullscreenAdCallback?,
        maxLoadingTimeMillis: Long?, onTimeout: (AdCallback) -> Unit
    ) {
        val fullscreen = ad as? FullscreenAdManager ?: return fail(callback, onTimeout, "${type()} is not fullscreen")
        fullscreen.loadAd(activity, loadingDialog, callback, maxLoadingTimeMillis, onTimeout)
    }

    override fun getView(context: Activity, params: InlineAdParams?, callback: InlineAdCallback?): View {
        // A non-inline ad gets a fresh InlineAdView, which starts hidden; params hear the error
        // and the callback gets AdFailed before the view is returned.
        val inline = ad as? InlineAd ?: return InlineAdView(context).also {
            val error = AdError2(AdError2.DISABLED, "${type()} is not inline")
            params?.onError(error)
            callback?.onLifecycleCompleted(AdFailed(error))
        }
        return inline.getView(context, params, callback)
    }

    /** Ends a fullscreen request that shows nothing: the visitor hears the error, the app gets [AdFailed]. */
    fun fail(callback: FullscreenAdCallback?, onDone: (AdCallback) -> Unit, message: String) {
        // Both notices arrive before the caller returns, carrying the error code DISABLED.
        val error = AdError2(AdError2.DISABLED, message)
        callback?.onError(error)
        onDone(AdFailed(error))
    }
}
