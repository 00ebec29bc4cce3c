package dev.norletor.haki.ads.base

/** One impression of a shown ad. */
data class AdImpression(val unitId: String, val info: AdResult.Info?)
