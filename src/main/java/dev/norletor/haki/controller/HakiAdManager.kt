/*
 * Builds and hands out the ad object for a placement. getAd applies three gates in order: the
 * local enabledState switch, the remote AdManagerActivate config, and the placement's own enable
 * flag. It then either returns a cached ad or builds a fresh one. A fresh ad takes a mediation
 * entry from factory, pairs a primary unit with the entry's backup, stacks optional layers chosen
 * by EntryPrefs flags, wraps the result in PlacedAd and stores it by placement key. Every Activity
 * and Lifecycle callback is handed, together with this instance, to PluginDispatcher.
 */
package dev.norletor.haki.controller

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.adapter.DeactivatedAdapter
import dev.norletor.haki.ads.adapter.DisabledAdapter
import dev.norletor.haki.ads.adapter.PlacementDisabledAdapter
import dev.norletor.haki.ads.base.AdOptions
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.base.UnitId
import dev.norletor.haki.ads.factory.AdFactory
import dev.norletor.haki.ads.factory.AppOpenPair
import dev.norletor.haki.ads.factory.BannerCollapsiblePair
import dev.norletor.haki.ads.factory.BannerPair
import dev.norletor.haki.ads.factory.BannerRectanglePair
import dev.norletor.haki.ads.factory.InterstitialPair
import dev.norletor.haki.ads.factory.MediationEntry
import dev.norletor.haki.ads.factory.NativePair
import dev.norletor.haki.ads.factory.RewardedInterstitialPair
import dev.norletor.haki.ads.factory.RewardedPair
import dev.norletor.haki.ads.fullscreen.AppOpen
import dev.norletor.haki.ads.fullscreen.FullscreenAdManager
import dev.norletor.haki.ads.fullscreen.FullscreenStrategy
import dev.norletor.haki.ads.fullscreen.FullscreenWrapper
import dev.norletor.haki.ads.fullscreen.Interstitial
import dev.norletor.haki.ads.fullscreen.Rewarded
import dev.norletor.haki.ads.fullscreen.RewardedInterstitial
import dev.norletor.haki.ads.inline.Banner
import dev.norletor.haki.ads.inline.BannerCollapsible
import dev.norletor.haki.ads.inline.BannerRectangle
import dev.norletor.haki.ads.inline.InlineAd
import dev.norletor.haki.ads.inline.InlineDecorator
import dev.norletor.haki.ads.inline.InlineRefresher
import dev.norletor.haki.ads.inline.NativeInlineAd
import dev.norletor.haki.ads.mixin.AbstractAdMixin
import dev.norletor.haki.ads.mixin.BaseMixinAd
import dev.norletor.haki.ads.mixin.CachedMixin
import dev.norletor.haki.ads.mixin.PlacedAd
import dev.norletor.haki.ads.mixin.PolicyDetector
import dev.norletor.haki.controller.initializer.SdkInitializer
import dev.norletor.haki.controller.placement.Placement
import dev.norletor.haki.entry.EntryPrefs
import dev.norletor.haki.plugin.HakiPlugin
import dev.norletor.haki.plugin.PluginDispatcher
import dev.norletor.haki.plugin.PluginLogger
import dev.norletor.haki.controller.dto.AdManagerActivate
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import java.util.ArrayList

/**
 * A plugin whose ad building reads the shared EntryPrefs values and needs factory assigned before
 * any request gets past the gates and the cache.
 */
class HakiAdManager(
    /** The local switch: false (a premium user) turns every ad off. */
    val enabledState: MutableStateFlow<Boolean>
) : HakiPlugin {

    /**
     * The tag is the runtime simple class name, and log is obtained from this PluginLogger through
     * property delegation.
     */
    private val logger = PluginLogger(this::class.simpleName!!)
    val log by logger
    override fun install(application: Application) = PluginDispatcher.install(this, application)

    /**
     * Must be assigned before the first getAd call that misses the cache, or reading it throws
     * UninitializedPropertyAccessException; an empty factory.mediations makes the last() fallback
     * throw NoSuchElementException.
     */
    lateinit var factory: AdFactory
    /**
     * mediationList returns this same list instance, so changes made through it show up here.
     */
    private val mediations = arrayListOf<Any>()
    /**
     * Keyed by placement.key() and kept in insertion order; nothing here removes entries, and each
     * rebuild overwrites the entry for its key.
     */
    private val cache = linkedMapOf<Any, AdOptions>()

    /**
     * Holds one MediationEntry for each of four networks.
     */
    class MediationBuilder {
        val admobEntry = MediationEntry(Network.ADMOB)
        val appLovinEntry = MediationEntry(Network.APPLOVIN)
        val thirdEntry = MediationEntry(Network.PANGLE)
        val fourthEntry = MediationEntry(Network.META)
    }

    /**
     * Returns a PlacedAd with a disabled-type adapter as soon as a gate fails, so an ad is only
     * built or taken from the cache when all three gates pass.
     */
    fun getAd(placement: Placement): AdOptions {
        if (!enabledState.value) {
            log.d("HakiAdManager is disabled by HakiAdManager.enable.value")
            return PlacedAd(placement, DisabledAdapter())
        }
        log.d("start fetch remote config for placement: ${placement.id}")
        // Called before any placement or remote config value is read below.
        placement.fetch()
        // The unchecked cast throws ClassCastException if the stored value is not an
        // AdManagerActivate.
        val remoteConfig = EntryPrefs.adManagerActivate.value as AdManagerActivate
        // When the remote master flag is off, the per-type flags are never consulted.
        val adManagerEnable = if (!remoteConfig.enable) {
            log.d("HakiAdManager is disabled by remote config")
            false
        } else {
            when (placement.adType.get()) {
                // Both banner sizes share one remote flag, while UNDEFINED is never switched off
                // here.
                AdType.BANNER, AdType.BANNER_RECTANGLE -> remoteConfig.BANNER
                AdType.BANNER_COLLAPSIBLE -> remoteConfig.BANNER_COLLAPSIBLE
                AdType.NATIVE -> remoteConfig.NATIVE
                AdType.INTERSTITIAL -> remoteConfig.INTERSTITIAL
                AdType.APP_OPEN -> remoteConfig.APP_OPEN
                AdType.REWARDED -> remoteConfig.REWARDED
                AdType.REWARDED_INTERSTITIAL -> remoteConfig.REWARDED_INTERSTITIAL
                AdType.UNDEFINED -> true
            }
        }
        if (!adManagerEnable) {
            log.d("Placement is deactivated by remote config // by adType")
            return PlacedAd(placement, DeactivatedAdapter())
        }
        // Comparing with false means only an explicit false deactivates the placement.
        if (placement.enable.get() == false) {
            log.d("Placement is deactivated by placement.enable.get()")
            return PlacedAd(placement, PlacementDisabledAdapter())
        }
        // The cache is read only after every gate passes, so a disabled placement never gets its
        // cached ad; with reuseCachedAd off, the cache is still written below but never returned.
        cache[placement.key()]?.let {
            if (EntryPrefs.reuseCachedAd.isEnabled) return it
        }

        log.d("start request ad for placement: ${placement.id}")
        // Chooses between the fullscreen and inline branches using the remote ad type, falling
        // back to its default.
        val ad = when (placement.adType.remoteValue ?: placement.adType.defaultValue) {
            AdType.INTERSTITIAL, AdType.APP_OPEN, AdType.REWARDED, AdType.REWARDED_INTERSTITIAL -> {
                val network = placement.network.get()
                // UnitId.UNDEFINED becomes null so the mediation entry's own unit is used instead.
                val unitId = placement.unitId.get().let { if (it == UnitId.UNDEFINED) null else it.toAd() }
                // Prefer the placement's network, then the default network, then the last registered one
                val entry = factory.mediations.firstOrNull { it.network == network }
                    ?: factory.mediations.firstOrNull { it.network == Haki.defaultNetwork }
                    ?: factory.mediations.last()
                // The pair type is chosen from placement.adType.get(), and every fullscreen type
                // not listed falls through to InterstitialPair.
                val ad = when (placement.adType.get()) {
                    AdType.UNDEFINED -> AdType.UNDEFINED.dummyAd()
                    // The primary unit comes from the placement when it has one, but the backup
                    // always comes from the entry; the casts throw if toAd() produced a different
                    // ad class.
                    AdType.APP_OPEN -> AppOpenPair(
                        (unitId ?: entry.appOpen) as AppOpen,
                        entry.appOpen.backup as AppOpen?
                    )

                    AdType.REWARDED -> RewardedPair(
                        (unitId ?: entry.rewarded) as Rewarded,
                        entry.rewarded.backup as Rewarded?
                    )

                    AdType.REWARDED_INTERSTITIAL -> RewardedInterstitialPair(
                        (unitId ?: entry.rewardedInterstitial) as RewardedInterstitial,
                        entry.rewardedInterstitial.backup as RewardedInterstitial?
                    )

                    else -> InterstitialPair(
                        (unitId ?: entry.interstitial) as Interstitial,
                        entry.interstitial.backup as Interstitial?
                    )
                }

                // Layers are stacked inside out. With all four flags on, the result is
                // FullscreenStrategy.apply(PolicyDetector(FullscreenWrapper(CachedMixin(base)))),
                // each layer also taking placement. With all flags off, the result is the bare
                // BaseMixinAd.
                val baseMixin = BaseMixinAd(placement, ad)
                var mixin: AbstractAdMixin = baseMixin
                var mixinAd: FullscreenAdManager = mixin
                if (EntryPrefs.fullscreenCacheEnabled.isEnabled) {
                    mixin = CachedMixin(placement, baseMixin)
                    mixinAd = mixin
                }
                // FullscreenWrapper takes mixin, an AbstractAdMixin, so it always sits directly on
                // the cache or base layer; the later layers wrap whatever mixinAd holds.
                if (EntryPrefs.fullscreenWrapperEnabled.isEnabled) mixinAd = FullscreenWrapper(placement, mixin)
                if (EntryPrefs.policyDetectorEnabled.isEnabled) mixinAd = PolicyDetector(placement, mixinAd)
                if (EntryPrefs.fullscreenStrategyEnabled.isEnabled) mixinAd = FullscreenStrategy.apply(placement, mixinAd)

                PlacedAd(placement, mixinAd)
            }

            AdType.BANNER,
            AdType.BANNER_RECTANGLE,
            AdType.BANNER_COLLAPSIBLE,
            AdType.NATIVE -> {
                val network = placement.network.get()
                val unitId = placement.unitId.get().let { if (it == UnitId.UNDEFINED) null else it.toAd() }
                // Unlike the fullscreen branch, there is no Haki.defaultNetwork step; a missing
                // network goes straight to the last entry.
                val entry = factory.mediations.firstOrNull { it.network == network }
                    ?: factory.mediations.last()
                val ad = when (placement.adType.get()) {
                    AdType.UNDEFINED -> AdType.UNDEFINED.dummyAd()
                    AdType.BANNER -> BannerPair(
                        (unitId ?: entry.banner) as Banner,
                        entry.banner.backup as Banner?
                    )

                    AdType.BANNER_RECTANGLE -> BannerRectanglePair(
                        (unitId ?: entry.bannerRectangle) as BannerRectangle,
                        entry.bannerRectangle.backup as BannerRectangle?
                    )

                    // The collapsible position from the placement is applied only to the primary
                    // unit, not to the backup.
                    AdType.BANNER_COLLAPSIBLE -> BannerCollapsiblePair(
                        ((unitId ?: entry.bannerCollapsible) as BannerCollapsible)
                            .position(placement.collapsible.get()),
                        entry.bannerCollapsible.backup as BannerCollapsible?
                    )

                    AdType.NATIVE -> NativePair(
                        (unitId ?: entry.native) as NativeInlineAd,
                        entry.native.backup as NativeInlineAd?
                    )

                    else -> BannerPair(
                        (unitId ?: entry.banner) as Banner,
                        entry.banner.backup as Banner?
                    )
                }

                // With all three flags on, the inline chain is
                // PolicyDetector(InlineDecorator(InlineRefresher(CachedMixin(base)))).
                // InlineRefresher takes mixin, so it sits on the cache or base layer.
                val baseMixin = BaseMixinAd(placement, ad)
                var mixin: AbstractAdMixin = baseMixin
                var mixinAd: InlineAd = mixin
                if (EntryPrefs.inlineCacheEnabled.isEnabled) {
                    mixin = CachedMixin(placement, baseMixin)
                    mixinAd = mixin
                }
                if (EntryPrefs.inlineRefreshEnabled.isEnabled) mixinAd = InlineRefresher(placement, mixin)
                if (EntryPrefs.inlineDecoratorEnabled.isEnabled) mixinAd = InlineDecorator(placement, mixinAd)
                if (EntryPrefs.policyDetectorEnabled.isEnabled) mixinAd = PolicyDetector(placement, mixinAd)

                PlacedAd(placement, mixinAd)
            }

            // The dummy ad for UNDEFINED is returned without PlacedAd, but it is still cached
            // below.
            AdType.UNDEFINED -> AdType.UNDEFINED.dummyAd()
        }

        // Placements whose key() values are equal share one cache slot, so the last ad built for
        // that key is the one reused.
        cache[placement.key()] = ad

        return ad
    }

    companion object {
        /**
         * Shared static slot readable from Java; it is not assigned anywhere in this class.
         */
        @JvmStatic
        @Volatile
        var instance: HakiAdManager? = null
    }
    /*-------------------*  Plugin Interface  */

    val sdkInitializer = SdkInitializer()
    /**
     * Each HakiAdManager creates its own app open manager.
     */
    val appOpenManager = HakiAppOpenManager()

    /**
     * Exposes the delegated log as a Timber tree.
     */
    fun logger(): Timber.Tree = log


    /**
     * Returns the live mediations list, not a copy.
     */
    override fun mediationList(): ArrayList<Any> = mediations

    /*-------------------*  Activity Lifecycle Delegation  */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = PluginDispatcher.onActivityCreated(this, activity, savedInstanceState)
    /**
     * Each callback passes this instance along so PluginDispatcher knows which plugin the event
     * belongs to.
     */
    override fun onActivityStarted(activity: Activity) = PluginDispatcher.onActivityStarted(this, activity)
    override fun onActivityResumed(activity: Activity) = PluginDispatcher.onActivityResumed(this, activity)
    override fun onActivityPaused(activity: Activity) = PluginDispatcher.onActivityPaused(this, activity)
    override fun onActivityStopped(activity: Activity) = PluginDispatcher.onActivityStopped(this, activity)
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = PluginDispatcher.onActivitySaveInstanceState(this, activity, outState)
    override fun onActivityDestroyed(activity: Activity) = PluginDispatcher.onActivityDestroyed(this, activity)

    /*-------------------*  Lifecycle Delegation  */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = PluginDispatcher.onStateChanged(this, source, event)
}
