/*
 * Chains an ad unit with a backup of the same format, so a failed request falls through to the
 * backup. Fullscreen show and load run the unit first. If its completion is AdFailed and there is
 * a backup, the same request is repeated on the backup, and the backup's result goes to the
 * original completion. Inline getView returns the unit's view straight away and, if the unit
 * fails, swaps the backup's view into that same frame. The typed subclasses add the per-format
 * interfaces that MediationEntry slots require.
 */
package dev.norletor.haki.ads.factory

import android.app.Activity
import android.app.Dialog
import android.view.View
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.base.AdFailed
import dev.norletor.haki.ads.base.AdOptions
import dev.norletor.haki.ads.fullscreen.AppOpen
import dev.norletor.haki.ads.fullscreen.FullscreenAdCallback
import dev.norletor.haki.ads.fullscreen.FullscreenAdManager
import dev.norletor.haki.ads.fullscreen.Interstitial
import dev.norletor.haki.ads.fullscreen.Rewarded
import dev.norletor.haki.ads.fullscreen.RewardedInterstitial
import dev.norletor.haki.ads.inline.Banner
import dev.norletor.haki.ads.inline.BannerCollapsible
import dev.norletor.haki.ads.inline.BannerRectangle
import dev.norletor.haki.ads.inline.BaseInlineAdView
import dev.norletor.haki.ads.inline.DelegatingInlineAdRequest
import dev.norletor.haki.ads.inline.InlineAd
import dev.norletor.haki.ads.inline.InlineAdCallback
import dev.norletor.haki.ads.inline.InlineAdParams
import dev.norletor.haki.ads.inline.NativeInlineAd

/**
 * An ad unit and the unit to use when it serves nothing. A pair given as the unit with its own backup (an entry's
 * slot) gives its unit, so each unit is asked once.
 */
abstract class AdPair(unit: AdOptions, val backup: AdOptions?) : FullscreenAdManager, InlineAd {
    /**
     * Unwraps a pair whose backup is the very same object. For example, InterstitialPair(slot, b)
     * where slot is InterstitialPair(a, b) keeps a as the unit, so b is not asked twice. With a
     * different backup, the pair stays nested.
     */
    val unit: AdOptions = (unit as? AdPair)?.takeIf { it.backup === backup }?.unit ?: unit
    override fun type() = unit.type()
    override fun unitId() = unit.unitId()
    override fun network() = unit.network()

    /**
     * Both attempts receive the same callback, so it can see events from the unit and then from
     * the backup.
     */
    override fun showAdWithDialog(
        activity: Activity, loadingDialog: Dialog?, callback: FullscreenAdCallback?,
        maxLoadingTimeMillis: Long?, onTimeout: (AdCallback) -> Unit
    ) = (unit as FullscreenAdManager).showAdWithDialog(activity, loadingDialog, callback, maxLoadingTimeMillis) {
        val other = backup as FullscreenAdManager?
        if (it is AdFailed && other != null) other.showAdWithDialog(activity, loadingDialog, callback, maxLoadingTimeMillis, onTimeout)
        else onTimeout(it)
    }

    override fun loadAd(
        activity: Activity, loadingDialog: Dialog?, callback: FullscreenAdCallback?,
        maxLoadingTimeMillis: Long?, onTimeout: (AdCallback) -> Unit
    ) = (unit as FullscreenAdManager).loadAd(activity, loadingDialog, callback, maxLoadingTimeMillis) {
        val other = backup as FullscreenAdManager?
        if (it is AdFailed && other != null) other.loadAd(activity, loadingDialog, callback, maxLoadingTimeMillis, onTimeout)
        else onTimeout(it)
    }

    /** The unit's view; if the unit serves nothing, the backup's view goes into it. */
    override fun getView(context: Activity, params: InlineAdParams?, callback: InlineAdCallback?): View {
        // Without a backup the unit is asked directly, with no wrapping request.
        val other = backup as InlineAd? ?: return (unit as InlineAd).getView(context, params, callback)
        var view: BaseInlineAdView? = null
        var failed = false
        // Wraps the caller's callback. Success passes through unchanged, but a failure is not
        // reported; the backup's view is put in its place, and the backup's own result reaches the
        // caller's callback. While the unit's getView is still running, view is null, so a failure
        // reported during that call only sets failed.
        val request = object : DelegatingInlineAdRequest(callback) {
            override fun onLifecycleCompleted(result: dev.norletor.haki.ads.base.AdCallback) {
                if (result !is AdFailed) super.onLifecycleCompleted(result)
                else view?.let { fallBack(it, other, context, params, callback) } ?: run { failed = true }
            }
        }
        // The cast requires every unit's inline view to be a BaseInlineAdView, because falling
        // back replaces the content of that frame.
        view = (unit as InlineAd).getView(context, params, request) as BaseInlineAdView
        // Handles a failure that arrived before view was assigned.
        if (failed) fallBack(view, other, context, params, callback)
        return view
    }

    private fun fallBack(view: BaseInlineAdView, other: InlineAd, context: Activity, params: InlineAdParams?, callback: InlineAdCallback?) {
        // setAdView clears the frame first, so whatever the failed unit placed there is replaced.
        // The frame is then made visible however the unit left it.
        view.setAdView(other.getView(context, params, callback))
        view.visibility = View.VISIBLE
    }
}

class InterstitialPair(unit: Interstitial, backup: Interstitial? = null) : AdPair(unit, backup), Interstitial
class RewardedPair(unit: Rewarded, backup: Rewarded? = null) : AdPair(unit, backup), Rewarded
class RewardedInterstitialPair(unit: RewardedInterstitial, backup: RewardedInterstitial? = null) :
    AdPair(unit, backup), RewardedInterstitial
class AppOpenPair(unit: AppOpen, backup: AppOpen? = null) : AdPair(unit, backup), AppOpen
class BannerPair(unit: Banner, backup: Banner? = null) : AdPair(unit, backup), Banner
class BannerRectanglePair(unit: BannerRectangle, backup: BannerRectangle? = null) : AdPair(unit, backup), BannerRectangle
class NativePair(unit: NativeInlineAd, backup: NativeInlineAd? = null) : AdPair(unit, backup), NativeInlineAd
class BannerCollapsiblePair(unit: BannerCollapsible, backup: BannerCollapsible? = null) :
    AdPair(unit, backup), BannerCollapsible {
    /**
     * Returns a new pair instead of changing this one. Only the unit receives the position; the
     * backup is passed as it is.
     */
    override fun position(position: BannerCollapsible.Position?) =
        BannerCollapsiblePair((unit as BannerCollapsible).position(position), backup as BannerCollapsible?)
}
