/*
 * For each show, puts a DefaultFullscreenVisitor in front of the caller's callback; according to
 * the class comment, this is what reports opens and closes to FullscreenState.
 */
package dev.norletor.haki.ads.fullscreen

import android.app.Activity
import android.app.Dialog
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.mixin.AbstractAdMixin
import dev.norletor.haki.controller.placement.Placement

/** Reports every open and close of the wrapped ad to [FullscreenState]. */
class FullscreenWrapper(placement: Placement, mixin: AbstractAdMixin) : AbstractAdMixin(placement, mixin) {
    override fun showAdWithDialog(
        activity: Activity, loadingDialog: Dialog?, callback: FullscreenAdCallback?,
        maxLoadingTimeMillis: Long?, onTimeout: (AdCallback) -> Unit
    ) {
        // The visitor from buildWithDefaults replaces the caller's callback for the wrapped show.
        // A null callback is still passed along inside the array.
        val visitor = FullscreenVisitors.buildWithDefaults(DefaultFullscreenVisitor(), arrayOf<FullscreenAdCallback?>(callback))
        super.showAdWithDialog(activity, loadingDialog, visitor, maxLoadingTimeMillis, onTimeout)
    }
}
