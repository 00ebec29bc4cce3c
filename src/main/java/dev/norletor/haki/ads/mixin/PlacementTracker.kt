/*
 * Merges one shared event listener with the app's fullscreen callback or inline params on every
 * call that passes down, so both the app and the tracker hear each event. The completion callback
 * of fullscreen calls is wrapped too, so a reward is logged before the app's own callback runs.
 * Each event goes through trackInlined with this tracker and a lambda that supplies its fields.
 */
package dev.norletor.haki.ads.mixin

import android.app.Activity
import android.app.Dialog
import android.os.SystemClock
import android.view.View
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.base.AdError2
import dev.norletor.haki.ads.base.AdImpression
import dev.norletor.haki.ads.base.AdOptions
import dev.norletor.haki.ads.base.AdResult
import dev.norletor.haki.ads.base.AdRewarded
import dev.norletor.haki.ads.fullscreen.FullscreenAdCallback
import dev.norletor.haki.ads.fullscreen.FullscreenVisitors
import dev.norletor.haki.ads.inline.InlineAdCallback
import dev.norletor.haki.ads.inline.InlineAdParams
import dev.norletor.haki.ads.inline.InlineVisitors
import dev.norletor.haki.controller.placement.Placement
import kotlin.time.Duration.Companion.milliseconds

/** Logs each event of the placement's ad (hk_ad_*) with the placement and unit, to the log and crash reports. */
class PlacementTracker(ad: AdOptions, placement: Placement) : AbstractAdMixin(placement, ad) {
    /**
     * Set to elapsedRealtime at the last onShown and used to time the show; that clock is
     * monotonic, so changes to the wall clock do not skew the duration.
     */
    private var shownAt = 0L

    /**
     * One object serves both kinds of call, since it implements the fullscreen callback and the
     * inline params.
     */
    private val events = object : FullscreenAdCallback, InlineAdParams {
        override fun onResult(result: AdResult) = trackInlined("hk_ad_loaded", null, this@PlacementTracker, PlacementTrackerLoadedLambda(result))
        override fun onError(error: AdError2) = trackInlined("hk_ad_failed_to_load", null, this@PlacementTracker, PlacementTrackerFailedToLoadLambda(error))
        override fun onImpression(impression: AdImpression) = trackInlined("hk_ad_impression", null, this@PlacementTracker, PlacementTrackerTrackNoopLambda)
        override fun onShown() {
            shownAt = SystemClock.elapsedRealtime()
            trackInlined("hk_ad_show", null, this@PlacementTracker, PlacementTrackerTrackNoopLambda)
        }
        // Example: shown at 10000 ms and dismissed at 13500 ms, the logged duration is 3500 ms.
        override fun onDismissed() = trackInlined(
            "hk_ad_dismissed", null, this@PlacementTracker,
            PlacementTrackerDismissedParamsLambda((SystemClock.elapsedRealtime() - shownAt).milliseconds)
        )
        // Equality on Any uses boxed equals, so a Long 0L does not equal an Int 0, and each
        // numeric zero has to be checked on its own type.
        override fun onPaid(paidObject: Any) = trackInlined(
            "hk_ad_paid", null, this@PlacementTracker,
            if (paidObject == 0 || paidObject == 0L || paidObject == 0.0) PlacementTrackerPaidZeroLambda(paidObject)
            else PlacementTrackerPaidValidLambda(paidObject)
        )
    }

    /**
     * Logs only rewards; every result still reaches onDone, after the log.
     */
    private fun tracked(onDone: (AdCallback) -> Unit): (AdCallback) -> Unit = {
        if (it is AdRewarded) trackInlined("hk_ad_rewarded", null, this, PlacementTrackerRewardedLambda(it.reward))
        onDone(it)
    }

    override fun showAdWithDialog(
        activity: Activity, loadingDialog: Dialog?, callback: FullscreenAdCallback?,
        maxLoadingTimeMillis: Long?, onTimeout: (AdCallback) -> Unit
    ) = super.showAdWithDialog(
        activity, loadingDialog, FullscreenVisitors.buildWithDefaults(callback, arrayOf<FullscreenAdCallback>(events)),
        maxLoadingTimeMillis, PlacementTrackerShowLambda(tracked(onTimeout))
    )

    override fun loadAd(
        activity: Activity, loadingDialog: Dialog?, callback: FullscreenAdCallback?,
        maxLoadingTimeMillis: Long?, onTimeout: (AdCallback) -> Unit
    ) = super.loadAd(
        activity, loadingDialog, FullscreenVisitors.buildWithDefaults(callback, arrayOf<FullscreenAdCallback>(events)),
        maxLoadingTimeMillis, PlacementTrackerLazyShowLambda(tracked(onTimeout))
    )

    override fun getView(context: Activity, params: InlineAdParams?, callback: InlineAdCallback?): View =
        super.getView(context, InlineVisitors.build(params, arrayOf<InlineAdParams>(events)), callback)
}
