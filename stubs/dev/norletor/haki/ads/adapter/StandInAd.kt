// Stand-in for the ad networks (AdMob, AppLovin) behind the maker's adapters: no network is reached.
// A load answers "no fill" at once, so the app goes on as when no ad is served. Only a test sets
// [StandInAd.fill]; then a fullscreen ad is shown and closed at once, a rewarded one rewards, and an
// inline view holds a plain placeholder.
package dev.norletor.haki.ads.adapter

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.base.AdError2
import dev.norletor.haki.ads.base.AdFailed
import dev.norletor.haki.ads.base.AdImpression
import dev.norletor.haki.ads.base.AdResult
import dev.norletor.haki.ads.base.AdRewarded
import dev.norletor.haki.ads.base.AdSuccess
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.fullscreen.FullscreenAdCallback
import dev.norletor.haki.ads.fullscreen.FullscreenAdManager
import dev.norletor.haki.ads.inline.BannerCollapsible
import dev.norletor.haki.ads.inline.InlineAd
import dev.norletor.haki.ads.inline.InlineAdCallback
import dev.norletor.haki.ads.inline.InlineAdParams
import dev.norletor.haki.ads.inline.InlineAdView

abstract class StandInAd(private val unitId: String, private val type: AdType, private val network: Network) :
    FullscreenAdManager, InlineAd {

    private val info get() = AdResult.Info(network, network.name)
    private val noFill get() = AdError2(AdError2.NO_FILL, "No fill", info)
    private val rewards get() = type == AdType.REWARDED || type == AdType.REWARDED_INTERSTITIAL

    override fun type() = type
    override fun unitId() = unitId
    override fun network() = network

    override fun showAdWithDialog(
        activity: Activity, loadingDialog: Dialog?, callback: FullscreenAdCallback?,
        maxLoadingTimeMillis: Long?, onTimeout: (AdCallback) -> Unit
    ) {
        if (!fill) return failed(callback, onTimeout)
        callback?.onResult(AdResult(info))
        callback?.onOpened()
        callback?.onShown()
        callback?.onImpression(AdImpression(unitId, info))
        callback?.onClosed()
        callback?.onDismissed()
        onTimeout(if (rewards) AdRewarded(unitId) else AdSuccess())
    }

    override fun loadAd(
        activity: Activity, loadingDialog: Dialog?, callback: FullscreenAdCallback?,
        maxLoadingTimeMillis: Long?, onTimeout: (AdCallback) -> Unit
    ) {
        if (!fill) return failed(callback, onTimeout)
        callback?.onResult(AdResult(info))
        onTimeout(AdSuccess())
    }

    private fun failed(callback: FullscreenAdCallback?, onDone: (AdCallback) -> Unit) {
        callback?.onError(noFill)
        onDone(AdFailed(noFill))
    }

    override fun getView(context: Activity, params: InlineAdParams?, callback: InlineAdCallback?): View {
        val view = InlineAdView(context)
        view.reload = { load(view, params, callback) }
        callback?.onCreated(view)
        load(view, params, callback)
        return view
    }

    private fun load(view: InlineAdView, params: InlineAdParams?, callback: InlineAdCallback?) {
        if (!fill) {
            params?.onError(noFill)
            callback?.onLifecycleCompleted(AdFailed(noFill))
            return
        }
        view.setAdView(TextView(view.context).apply { text = "Ad" })
        view.visibility = View.VISIBLE
        params?.onResult(AdResult(info))
        params?.onViewAttached(view)
        params?.onShown()
        callback?.onLifecycleCompleted(AdSuccess { TextView(it).apply { text = "Ad" } })
    }

    companion object {
        /** Off: every load answers "no fill". Only tests turn it on. */
        @JvmStatic
        var fill = false
    }
}

/** A collapsible banner stand-in: with no network's banner to collapse, a position changes nothing. */
abstract class StandInCollapsible(unitId: String, network: Network) :
    StandInAd(unitId, AdType.BANNER_COLLAPSIBLE, network), BannerCollapsible {
    override fun position(position: BannerCollapsible.Position?): BannerCollapsible = this
}
