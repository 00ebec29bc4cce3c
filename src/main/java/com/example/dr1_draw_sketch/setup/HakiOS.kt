/*
 * Runs once at app startup through AndroidX App Startup and sets up the Haki singleton. It points
 * PreferenceGroup at the application, starts Haki with a new-user flag, sets several EntryPrefs
 * flags and adds the plugins. It then fills a mediation builder with AppLovin and AdMob unit ids
 * read from string resources, passes the entries to a new AdFactory and gives the app-open manager
 * its ad. Last, it hooks Haki into the activity and process lifecycles and initializes the plugins
 * added above.
 */
package com.example.dr1_draw_sketch.setup

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.google.android.gms.ads.AdActivity
import com.norletor.ar.drawing.drawsketch.paint.R
import com.example.dr1_draw_sketch.shared.permission.CameraPermissionCenter
import com.example.dr1_draw_sketch.shared.permission.ReadPermissionCenter
import dev.norletor.haki.ads.adapter.admob.AdmobBanner
import dev.norletor.haki.ads.adapter.admob.AdmobBannerCollapsible
import dev.norletor.haki.ads.adapter.admob.AdmobBannerRectangle
import dev.norletor.haki.ads.adapter.admob.AdmobInterstitial
import dev.norletor.haki.ads.adapter.admob.AdmobNative
import dev.norletor.haki.ads.adapter.admob.AdmobRewarded
import dev.norletor.haki.ads.adapter.admob.AdmobRewardedInterstitial
import dev.norletor.haki.ads.adapter.admob.AdmobAppOpen
import dev.norletor.haki.ads.adapter.applovin.AppLovinAppOpen
import dev.norletor.haki.ads.adapter.applovin.AppLovinBanner
import dev.norletor.haki.ads.adapter.applovin.AppLovinBannerCollapsible
import dev.norletor.haki.ads.adapter.applovin.AppLovinBannerRectangle
import dev.norletor.haki.ads.adapter.applovin.AppLovinInterstitial
import dev.norletor.haki.ads.adapter.applovin.AppLovinRewarded
import dev.norletor.haki.ads.adapter.applovin.AppLovinRewardedInterstitial
import dev.norletor.haki.ads.adapter.applovin.AppLovinNative
import dev.norletor.haki.ads.factory.AppOpenPair
import dev.norletor.haki.ads.factory.BannerPair
import dev.norletor.haki.ads.factory.BannerCollapsiblePair
import dev.norletor.haki.ads.factory.BannerRectanglePair
import dev.norletor.haki.ads.factory.InterstitialPair
import dev.norletor.haki.ads.factory.NativePair
import dev.norletor.haki.ads.factory.RewardedPair
import dev.norletor.haki.ads.factory.RewardedInterstitialPair
import dev.norletor.haki.ads.factory.AdFactory
import dev.norletor.haki.Haki
import dev.norletor.haki.billing.BillingPlugin
import dev.norletor.haki.controller.HakiAdManager
import dev.norletor.haki.controller.HakiAppOpenManager
import dev.norletor.haki.entry.EntryPrefs
import dev.norletor.haki.entry.DebugToast
import dev.norletor.haki.plugin.add
import dev.norletor.haki.plugin.initPlugins
import dev.norletor.haki.preference.PreferenceGroup
import dev.norletor.haki.plugin.CheckActivityPlugin
import dev.norletor.haki.plugin.ActivityPlugin
import dev.norletor.haki.plugin.DefaultPlugin
import dev.norletor.haki.plugin.AppPlugin
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Keeps no state of its own; all setup is written into shared singletons such as Haki,
 * PreferenceGroup and EntryPrefs.
 */
class HakiOS : Initializer<Any> {
    override fun create(context: Context): Any {
        // The cast throws ClassCastException if the context is not an Application. App Startup
        // passes the application context, so the cast holds there. The context is set before any
        // preference is read below.
        PreferenceGroup.context = context as Application
        val hakiOS = Haki.haki
        // True only when isPremiumSubscribed is false and countSessionPremium is exactly
        // -1. For example, false with -1 gives true, and false with 0 gives false.
        val isNewUser = AppPreferences.isPremiumSubscribed != true && AppPreferences.countSessionPremium == -1
        // The flag is wrapped in a fresh MutableStateFlow. Nothing in this file keeps a reference
        // to that flow, so the flow is never updated from here after start.
        hakiOS.start(context,
            MutableStateFlow(isNewUser)
        )
        // These flags are written on every run of create, after start, whatever values they held
        // before.
        EntryPrefs.scanQr.value = false
        EntryPrefs.DisableInputTextColor.value = false
        EntryPrefs.GOOGLE_NOTIFICATION_RECEIVER.value = false
        EntryPrefs.APPLOVING_DEBUG.value = false
        EntryPrefs.AppLovinEventInterface.value = false
        EntryPrefs.customCollapsible.value = true

        // Plugins are added in this order, and all of them are added before initPlugins runs at
        // the end of create.
        hakiOS.add(ActivityPlugin())
        // The only class in the set is the Google Mobile Ads AdActivity.
        hakiOS.add(CheckActivityPlugin(setOf(AdActivity::class.java)))
        hakiOS.add(CameraPermissionCenter.INSTANCE)
        hakiOS.add(ReadPermissionCenter.INSTANCE)
        hakiOS.add(AppPlugin())
        hakiOS.add(DefaultPlugin())
        hakiOS.add(BillingPlugin)

        val admanager = Haki.adManager
        // Reading the lateinit properties fails fast when the manager is not set up yet
        admanager.sdkInitializer
        admanager.appOpenManager
        // Only AdMob entries get a nested second pair, built from a resource whose name ends in
        // backup. The AdMob app-open and rectangle pairs, and every AppLovin pair, wrap a single
        // unit.
        val builder = HakiAdManager.MediationBuilder().apply {
// 1: AppLovin
            appLovinEntry.interstitial = InterstitialPair(
                AppLovinInterstitial(context.getString(R.string.applovin_interstitial_default))
            )
            appLovinEntry.rewarded = RewardedPair(
                AppLovinRewarded(context.getString(R.string.applovin_rewarded_default))
            )
            appLovinEntry.rewardedInterstitial = RewardedInterstitialPair(
                AppLovinRewardedInterstitial(context.getString(R.string.applovin_rewarded_default))
            )
            appLovinEntry.appOpen = AppOpenPair(
                AppLovinAppOpen(context.getString(R.string.applovin_app_open_default))
            )
            appLovinEntry.banner = BannerPair(
                AppLovinBanner(context.getString(R.string.applovin_banner_default))
            )
            appLovinEntry.bannerCollapsible = BannerCollapsiblePair(
                AppLovinBannerCollapsible(context.getString(R.string.applovin_banner_collapsible_default))
            )
            appLovinEntry.bannerRectangle = BannerRectanglePair(
                AppLovinBannerRectangle(context.getString(R.string.applovin_banner_default))
            )
            appLovinEntry.native = NativePair(
                AppLovinNative(context.getString(R.string.applovin_native_defaultt))
            )

            // 2: AdMob
            admobEntry.interstitial = InterstitialPair(
                AdmobInterstitial(context.getString(R.string.ad_interstitial_default)),
                InterstitialPair(AdmobInterstitial(context.getString(R.string.ad_interstitial_backup)))
            )

            admobEntry.rewarded = RewardedPair(
                AdmobRewarded(context.getString(R.string.ad_rewarded_default)),
                RewardedPair(AdmobRewarded(context.getString(R.string.ad_rewarded_backup)))
            )

            admobEntry.appOpen = AppOpenPair(
                AdmobAppOpen(context.getString(R.string.ad_app_open_default))
            )

            admobEntry.rewardedInterstitial = RewardedInterstitialPair(
                AdmobRewardedInterstitial(context.getString(R.string.ad_rewarded_interstitial)),
                RewardedInterstitialPair(AdmobRewardedInterstitial(context.getString(R.string.ad_rewarded_interstitial_backup)))
            )

            admobEntry.banner = BannerPair(
                AdmobBanner(context.getString(R.string.ad_banner_default)),
                BannerPair(AdmobBanner(context.getString(R.string.ad_banner_backup)))
            )

            // Only an exact true picks the refresh_15 resource, and it is used for both the outer
            // and the nested pair. False or null uses the collapsible default and backup resources
            // instead.
            admobEntry.bannerCollapsible = if (AppPreferences.isRefreshAllBanner == true) {
                BannerCollapsiblePair(
                    AdmobBannerCollapsible(context.getString(R.string.ad_banner_collapsible_refresh_15_default)),
                    BannerCollapsiblePair(
                        AdmobBannerCollapsible(
                            context.getString(R.string.ad_banner_collapsible_refresh_15_default)
                        )
                    )
                )
            } else {
                BannerCollapsiblePair(
                    AdmobBannerCollapsible(context.getString(R.string.ad_banner_collapsible_default)),
                    BannerCollapsiblePair(
                        AdmobBannerCollapsible(context.getString(R.string.ad_banner_collapsible_backup))
                    )
                )
            }

            admobEntry.bannerRectangle = BannerRectanglePair(
                AdmobBannerRectangle(context.getString(R.string.ad_banner_default))
            )

            admobEntry.native = NativePair(
                AdmobNative(context.getString(R.string.ad_native_advanced_default)),
                NativePair(AdmobNative(context.getString(R.string.ad_native_advanced_backup)))
            )
        }

        // The list puts admobEntry first, although appLovinEntry is filled first in the builder.
        // thirdEntry and fourthEntry are passed as the builder holds them, since nothing sets them
        // here.
        admanager.factory = AdFactory(
            listOf(builder.admobEntry, builder.appLovinEntry, builder.thirdEntry, builder.fourthEntry)
        )

        val appOpenManager = admanager.appOpenManager
        // Runs only after the factory has been assigned just above.
        appOpenManager.ad = HakiAppOpenManager.defaultPlacement.appopen()
        // The factory appears in the log through its toString.
        admanager.logger().i("HakiAdManager initialized: ${admanager.factory}")
        // Haki.haki is registered both as activity lifecycle callbacks and as a process lifecycle
        // observer. addObserver must run on the main thread, which holds here because App Startup
        // calls create there.
        context.registerActivityLifecycleCallbacks(hakiOS)
        ProcessLifecycleOwner.get().lifecycle.addObserver(hakiOS)
        // Runs after every registration above, so the plugins start with the lifecycle hooks
        // already in place.
        hakiOS.initPlugins(context)
        DebugToast.enabled = true
        Timber.i("Haki started!")
        // App Startup caches this return value, so initializing this component again returns the
        // same Haki instance.
        return hakiOS
    }

    /**
     * With no dependencies, this initializer does not wait for any other initializer, and its
     * order relative to the others is not fixed.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>?> = emptyList()
}
