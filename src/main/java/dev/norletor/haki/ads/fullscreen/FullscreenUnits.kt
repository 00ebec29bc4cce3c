/*
 * Marker interfaces for the fullscreen formats, which let MediationEntry slots and AdPair
 * subclasses be typed per format. showInter is simply another name for showAd.
 */
package dev.norletor.haki.ads.fullscreen

import android.app.Activity
import dev.norletor.haki.ads.base.AdCallback

/** The fullscreen unit types a mediation entry holds. */
interface Interstitial : FullscreenAdManager
interface Rewarded : FullscreenAdManager
interface RewardedInterstitial : FullscreenAdManager
interface AppOpen : FullscreenAdManager

fun FullscreenAdManager.showInter(activity: Activity, callback: (AdCallback) -> Unit) = showAd(activity, callback)
