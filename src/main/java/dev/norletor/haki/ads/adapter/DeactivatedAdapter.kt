package dev.norletor.haki.ads.adapter

/** The remote config turned ads (all, or this ad type) off. */
class DeactivatedAdapter : DisabledAdapter("ads are deactivated by remote config")
