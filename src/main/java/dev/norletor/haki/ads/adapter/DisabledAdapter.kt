/*
 * A null ad that finishes every request at once with a DISABLED error carrying its reason, so a
 * caller waiting on a completion always gets one. Fullscreen requests call the callback's onError
 * and then pass AdFailed to the completion lambda. Inline requests report through params and
 * callback and still return an empty InlineAdView, so the layout always receives a view.
 * Subclasses change only the reason text.
 */
package dev.norletor.haki.ads.adapter

import android.app.Activity
import android.app.Dialog
import android.view.View
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.base.AdError2
import dev.norletor.haki.ads.base.AdFailed
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.fullscreen.FullscreenAdCallback
import dev.norletor.haki.ads.fullscreen.FullscreenAdManager
import dev.norletor.haki.ads.inline.InlineAd
import dev.norletor.haki.ads.inline.InlineAdCallback
import dev.norletor.haki.ads.inline.InlineAdParams
import dev.norletor.haki.ads.inline.InlineAdView

/** Shows nothing and at once reports why, so the app's flow goes on; here the local switch (premium) is off. */
open class DisabledAdapter(private val reason: String = "ads are disabled") : FullscreenAdManager, InlineAd {
    override fun type() = AdType.UNDEFINED
    override fun unitId() = ""
    /**
     * Reports the config's default network, since there is no real unit behind this adapter.
     */
    override fun network() = Haki.defaultNetwork

    /**
     * Builds a new AdError2 on each call, so the two receivers get equal but separate error
     * objects.
     */
    private fun error() = AdError2(AdError2.DISABLED, reason)

    override fun showAdWithDialog(
        activity: Activity, loadingDialog: Dialog?, callback: FullscreenAdCallback?,
        maxLoadingTimeMillis: Long?, onTimeout: (AdCallback) -> Unit
    ) {
        callback?.onError(error())
        onTimeout(AdFailed(error()))
    }

    /**
     * Loading behaves exactly like showing: both fail immediately.
     */
    override fun loadAd(
        activity: Activity, loadingDialog: Dialog?, callback: FullscreenAdCallback?,
        maxLoadingTimeMillis: Long?, onTimeout: (AdCallback) -> Unit
    ) = showAdWithDialog(activity, loadingDialog, callback, maxLoadingTimeMillis, onTimeout)

    override fun getView(context: Activity, params: InlineAdParams?, callback: InlineAdCallback?): View {
        params?.onError(error())
        callback?.onLifecycleCompleted(AdFailed(error()))
        return InlineAdView(context)
    }
}
