/*
 * Wraps a fullscreen ad in a mixin that refuses a show while FullscreenState says another ad is
 * open. The flag reflects only the opens that have already been reported to FullscreenState, for
 * example by FullscreenWrapper.
 */
package dev.norletor.haki.ads.fullscreen

import android.app.Activity
import android.app.Dialog
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.mixin.AbstractAdMixin
import dev.norletor.haki.controller.placement.Placement

/** Keeps one fullscreen ad at a time: a show asked for while another is on screen is dropped as failed. */
object FullscreenStrategy {
    fun apply(placement: Placement, ad: FullscreenAdManager): FullscreenAdManager = object : AbstractAdMixin(placement, ad) {
        override fun showAdWithDialog(
            activity: Activity, loadingDialog: Dialog?, callback: FullscreenAdCallback?,
            maxLoadingTimeMillis: Long?, onTimeout: (AdCallback) -> Unit
        ) {
            // Only showAdWithDialog is overridden here, so loads are never checked against the
            // flag.
            if (FullscreenState.DEFAULT.showing.get()) {
                log.d("${placement.id}: another fullscreen ad is showing")
                fail(callback, onTimeout, "another fullscreen ad is showing")
            } else super.showAdWithDialog(activity, loadingDialog, callback, maxLoadingTimeMillis, onTimeout)
        }
    }
}
