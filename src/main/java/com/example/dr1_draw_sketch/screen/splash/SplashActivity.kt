/*
 * The splash screen logs a view event and stores image sizes derived from the screen width. It
 * then starts two separate jobs. A background IO job syncs remote config, raises the stored
 * category and image counts when the server reports larger ones, and fetches images locally. On
 * the lifecycle scope, premium status is refreshed from billing, a premium-session countdown is
 * stepped, and ads are enabled only for non-premium users whose countdown is -1. The ad SDK is
 * then initialized, an ad may be shown, and navigateNext sends the user to onboarding on first use
 * or to MainActivity afterwards.
 */
package com.example.dr1_draw_sketch.screen.splash

import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import apiresult.ApiSuccess
import com.android.billingclient.api.Purchase
import com.example.dr1_draw_sketch.MainActivity
import androidx.viewbinding.ViewBinding
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.norletor.ar.drawing.drawsketch.paint.R
import crash.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import dev.norletor.haki.Haki
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt fills both repositories during super.onCreate, before the body below reads them.
 */
@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : InjectableSplashActivity<ViewBinding>() {
    @Inject
    lateinit var drawRepository: DrawRepository

    @Inject
    lateinit var remoteRepository: RemoteRepositoryImpl


    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_splash)

            with(window) {
                // Layout-fullscreen lets the content draw behind the status bar, which is made
                // transparent on the next line.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                statusBarColor = resources.getColor(R.color.transparent)
            }
            AnalyticsLogger.logEvent("scSplash_VIEW")

            AppPreferences.run {
                // For a 1080 px wide screen, thumbnails get 648 px and full images 1188 px.
                sizeThumbnailImage = (resources.displayMetrics.widthPixels * .6).toInt()
                sizeFullImage = (resources.displayMetrics.widthPixels * 1.1).toInt()
            }

            // This scope is not tied to the activity, so the sync is not cancelled when the splash
            // finishes. Each collect suspends until its flow completes, so config sync, the two
            // counts and the local fetch run in that order.
            CoroutineScope(Dispatchers.IO).launch {
                remoteRepository.syncDataRemoteConfig()
                //get number all category
                remoteRepository.countAllCategory().collect {
                    if (it is ApiSuccess) {
                        // A null stored count counts as 0, and the count only grows. With 10
                        // stored, a server value of 12 is saved, but 8 is ignored.
                        val tempCount = AppPreferences.countAllCategories ?: 0
                        if (tempCount < it.data) {
                            AppPreferences.countAllCategories = it.data
                            Timber.tag("APII").e(it.data.toString())
                            Timber.tag("APIIPref").e(AppPreferences.countAllCategories.toString())
                        }
                    }
                }
                //get number all image
                remoteRepository.countAllImage().collect {
                    if (it is ApiSuccess) {
                        val tempCount = AppPreferences.countAllImages ?: 0
                        if (tempCount < it.data) {
                            AppPreferences.countAllImages = it.data
                        }
                    }
                }
                drawRepository.fetchAndSaveImageLocal()
            }

            // async followed by await makes the premium and ad-state update finish before the SDK
            // is initialized.
            lifecycleScope.launch {
                async {
                    // Check premium
                    AppPreferences.isPremiumSubscribed =
                        Haki.billing.getPurchases()
                            .any { it.purchaseState == Purchase.PurchaseState.PURCHASED }

                    // The countdown loses one per launch while it is non-negative, so 2 goes to 1,
                    // then 0, then -1. Reaching -1 clears the sharing id. After that this branch
                    // is skipped and the value stays at -1.
                    if ((AppPreferences.countSessionPremium ?: 0) >= 0) {
                        AppPreferences.countSessionPremium =
                            AppPreferences.countSessionPremium!! - 1

                        if (AppPreferences.countSessionPremium == -1) {
                            AppPreferences.idPremiumSharing = "EMPTY_CODE"
                        }
                    }


                    // A subscribed user never gets ads. A non-subscribed user gets them only once
                    // the countdown is at -1.
                    Haki.adManager.enabledState.value =
                        !(AppPreferences.isPremiumSubscribed ?: false) && AppPreferences.countSessionPremium == -1

                }.await()


                // If initialization fails, navigation happens at once with no ad.
                Haki.adManager.sdkInitializer.initialize(this@SplashActivity) {
                    if (it.isSuccess) {
                        // True selects an interstitial, while false or null selects an app-open
                        // ad. Either way the event is logged and navigation runs in the ad's
                        // completion callback.
                        if (AppPreferences.isInterSplash == true) {
                            Haki.showAd(
                                Haki.placement("scSplash_NAVIGATE").interstitial(),
                                this@SplashActivity
                            ) {
                                AnalyticsLogger.logEvent("scSplash_NAVIGATE")

                                navigateNext(this@SplashActivity)
                            }
                        } else {
                            Haki.showAd(
                                Haki.placement("scSplash_NAVIGATE").appopen(),
                                this@SplashActivity
                            ) {
                                AnalyticsLogger.logEvent("scSplash_NAVIGATE")

                                navigateNext(this@SplashActivity)
                            }
                        }
                    } else {
                        navigateNext(this@SplashActivity)
                    }
                }
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }


    }

    companion object {
        fun navigateNext(activity: SplashActivity) {
            // The count is incremented before it is compared, so the very first call moves it from
            // 0 to 1 and goes to onboarding.
            AppPreferences.countTimeUsage = AppPreferences.countTimeUsage!! + 1

            // The first launch goes through onboarding
            if (AppPreferences.countTimeUsage == 1) {
                // Clearing flags and finishing remove the splash from the back stack.
                activity.startActivity(
                    Intent(
                        activity,
                        OnBoardingActivity::class.java
                    ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) })
                activity.finish()
            } else {

                activity.startActivity(
                    Intent(
                        activity,
                        MainActivity::class.java
                    ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP) })
                activity.finish()
            }
        }

        val startCount = 0
    }
}
