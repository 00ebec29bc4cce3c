package dev.norletor.haki.ads.mixin

import dev.norletor.haki.Haki
import dev.norletor.haki.ads.base.AdOptions
import dev.norletor.haki.controller.placement.Placement

/** The innermost layer: the unit with its event tracking, and the debug interceptor in debug builds. */
open class BaseMixinAd(placement: Placement, ad: AdOptions) : AbstractAdMixin(
    placement,
    PlacementTracker(ad, placement).let { if (Haki.isDebug()) DebugInterceptor(placement, it) else it }
)
