package dev.norletor.haki.ads.mixin

import dev.norletor.haki.ads.base.AdOptions
import dev.norletor.haki.controller.placement.Placement

/** What a placement hands the app: its ad with every layer, or a null adapter when ads are off for it. */
class PlacedAd(placement: Placement, ad: AdOptions) : AbstractAdMixin(placement, ad)
