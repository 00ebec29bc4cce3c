/*
 * Declares the library's remote preferences on this group, each built from a key and a default.
 */
package dev.norletor.haki.entry

import dev.norletor.haki.controller.dto.AdManagerActivate
import dev.norletor.haki.controller.dto.AdManagerConfig
import dev.norletor.haki.preference.RemotePreference
import dev.norletor.haki.preference.RemotePreferences

/** The library's remote switches: which ads run, and which layers wrap them. */
object EntryPrefs : RemotePreferences("EntryPrefs") {
    private fun pref(key: String, default: Any) = RemotePreference(this, key, default, null)

    /**
     * Placement.fetch casts adManagerConfig's value to AdManagerConfig, so that value has to keep
     * this type.
     */
    val adManagerActivate = pref("hk_ad_manager_activate", AdManagerActivate())
    val adManagerConfig = pref("hk_ad_manager_config", AdManagerConfig())

    /**
     * Switches named after the layers and strategies of the ad stack, all on by default.
     */
    val reuseCachedAd = pref("hk_reuse_cached_ad", true)
    val fullscreenCacheEnabled = pref("hk_fullscreen_cache_enabled", true)
    val fullscreenWrapperEnabled = pref("hk_fullscreen_wrapper_enabled", true)
    val policyDetectorEnabled = pref("hk_policy_detector_enabled", true)
    val fullscreenStrategyEnabled = pref("hk_fullscreen_strategy_enabled", true)
    val inlineCacheEnabled = pref("hk_inline_cache_enabled", true)
    val inlineRefreshEnabled = pref("hk_inline_refresh_enabled", true)
    val inlineDecoratorEnabled = pref("hk_inline_decorator_enabled", true)

    /**
     * Keys without the hk_ prefix, all off by default.
     */
    val scanQr = pref("scanQr", false)
    val DisableInputTextColor = pref("DisableInputTextColor", false)
    val GOOGLE_NOTIFICATION_RECEIVER = pref("GOOGLE_NOTIFICATION_RECEIVER", false)
    val APPLOVING_DEBUG = pref("APPLOVING_DEBUG", false)
    val AppLovinEventInterface = pref("AppLovinEventInterface", false)
    val customCollapsible = pref("customCollapsible", false)
}
