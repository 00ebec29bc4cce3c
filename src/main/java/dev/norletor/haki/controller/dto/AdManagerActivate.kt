package dev.norletor.haki.controller.dto

/** The remote switches of the ad manager: all ads, then each ad type. */
data class AdManagerActivate(
    val enable: Boolean = true,
    val BANNER: Boolean = true,
    val BANNER_COLLAPSIBLE: Boolean = true,
    val NATIVE: Boolean = true,
    val INTERSTITIAL: Boolean = true,
    val APP_OPEN: Boolean = true,
    val REWARDED: Boolean = true,
    val REWARDED_INTERSTITIAL: Boolean = true,
)
