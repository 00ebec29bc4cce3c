/*
 * Returns its own container at once and passes the ad's work down the chain, adding a filler
 * listener that moves the ad's view into that container when the attach event arrives.
 */
package dev.norletor.haki.ads.inline

import android.app.Activity
import android.view.View
import dev.norletor.haki.ads.helper.InlineImpressioner
import dev.norletor.haki.ads.mixin.AbstractAdMixin
import dev.norletor.haki.controller.placement.Placement

/**
 * Hands the app an [InlineAdContainer] that stays hidden until the wrapped ad's view is filled, and counts
 * the ad's impressions.
 */
class InlineDecorator(placement: Placement, ad: InlineAd) : AbstractAdMixin(placement, ad) {
    override fun getView(context: Activity, params: InlineAdParams?, callback: InlineAdCallback?): View {
        val container = InlineAdContainer(context)
        val filled = object : InlineAdParams {
            override fun onViewAttached(view: View) {
                // The view is added only when it has no parent, because Android's addView throws
                // for a child that already has one.
                if (view.parent == null) container.addView(view)
            }
        }
        // The view that super returns is dropped; the app keeps the container, which fills when
        // filled hears the attach.
        super.getView(context, InlineVisitors.build(params, arrayOf(InlineImpressioner(), filled)), callback)
        return container
    }
}
