/*
 * Holds one network's paired ad unit for each format, and slot maps an AdType to the matching
 * field. The slots are lateinit, so slot() for a format the app never assigned throws
 * UninitializedPropertyAccessException instead of returning null. Only UNDEFINED gives null.
 */
package dev.norletor.haki.ads.factory

import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network

/** One network's ad units, a slot per ad type; a slot the app leaves empty stays unset. */
class MediationEntry(val network: Network) {
    lateinit var appOpen: AppOpenPair
    lateinit var rewarded: RewardedPair
    lateinit var rewardedInterstitial: RewardedInterstitialPair
    lateinit var interstitial: InterstitialPair
    lateinit var banner: BannerPair
    lateinit var bannerRectangle: BannerRectanglePair
    lateinit var bannerCollapsible: BannerCollapsiblePair
    lateinit var native: NativePair

    /** The slot for [type], or null for UNDEFINED. */
    fun slot(type: AdType): AdPair? = when (type) {
        AdType.APP_OPEN -> appOpen
        AdType.REWARDED -> rewarded
        AdType.REWARDED_INTERSTITIAL -> rewardedInterstitial
        AdType.INTERSTITIAL -> interstitial
        AdType.BANNER -> banner
        AdType.BANNER_RECTANGLE -> bannerRectangle
        AdType.BANNER_COLLAPSIBLE -> bannerCollapsible
        AdType.NATIVE -> native
        AdType.UNDEFINED -> null
    }
}
