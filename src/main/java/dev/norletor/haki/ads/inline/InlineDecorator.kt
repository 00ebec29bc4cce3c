package dev.norletor.haki.ads.inline

import android.app.Activity
import android.view.View
import dev.norletor.haki.ads.helper.InlineImpressioner
import dev.norletor.haki.ads.mixin.AbstractAdMixin
import dev.norletor.haki.controller.placement.Placement

/** Adds impression tracking to every view of the wrapped inline ad. */
class InlineDecorator(placement: Placement, ad: InlineAd) : AbstractAdMixin(placement, ad) {
    override fun getView(context: Activity, params: InlineAdParams?, callback: InlineAdCallback?): View =
        super.getView(context, InlineVisitors.build(params, arrayOf<InlineAdParams>(InlineImpressioner())), callback)
}
