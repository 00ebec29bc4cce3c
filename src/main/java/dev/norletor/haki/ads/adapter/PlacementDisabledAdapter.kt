package dev.norletor.haki.ads.adapter

/** The remote config turned this placement off. */
class PlacementDisabledAdapter : DisabledAdapter("placement is disabled")
