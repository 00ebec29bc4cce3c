/*
 * Builds the onboarding screen: once the base class supplies the view binding, onCreate logs a
 * view event, makes the window draw edge to edge under a transparent status bar, and adds a styled
 * native ad to the ads container. It then connects the pager, its HomePagerAdapter and the dots
 * indicator, and registers two page-change callbacks. The first callback rebinds the Continue
 * button to a next-page action for the selected position. Start shows an interstitial, and when
 * its callback runs, it opens LanguageActivity and finishes this screen.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.viewpager2.widget.ViewPager2
import app.binding.OnBoardingBinding
import com.example.dr1_draw_sketch.extension.setOnSingleClick
import com.example.dr1_draw_sketch.screen.home.adapter.HomePagerAdapter
import com.example.dr1_draw_sketch.screen.language.LanguageActivity
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.NativeTemplate

class OnBoardingActivity : OnBoardingBaseActivity<OnBoardingBinding>() {
    /**
     * Lazily hands over the generated inflate function for the binding; every binding!! below
     * throws if binding is still null.
     */
    override val inflate: (LayoutInflater) -> OnBoardingBinding by lazy {
        OnBoardingBinding::inflate
    }

    lateinit var nativeAdView: View

    override fun onBackPressed() {
        super.onBackPressed()
        Haki.log("scOnboarding_BACK")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding!!.root)
        Haki.analytics.logEvent("scOnboarding_View")
        window.apply {
            setFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            )

            // Lets content lay out behind the status bar, which is then made transparent so the
            // content beneath shows through it.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = resources.getColor(R.color.transparent)
        }

        val nativeAd = Haki.placement("scOnboarding_INLINE_Bottom").native()
        val nativeTemplate = NativeTemplate.MD1
        nativeTemplate.layoutBorderColor = ContextCompat.getColor(this, R.color.background_ads)
        nativeTemplate.adAttributionColor = ContextCompat.getColor(this, R.color.yellow)
        nativeTemplate.buttonColor = ContextCompat.getColor(this, R.color.primary_ads)
        nativeTemplate.buttonRadius = 50
        nativeTemplate.layoutRadius = 16
        nativeTemplate.layoutBackgroundColor = "#B3F6EFFF".toColorInt()
        // The literal exceeds Int range, so Kotlin types it as Long; toInt keeps its low 32 bits,
        // which form an opaque ARGB color.
        nativeTemplate.textColor = 0xFF364756.toInt()
        nativeTemplate.layoutPadding = 8
        nativeTemplate.buttonTextColor = Color.WHITE

        val createdNativeAdView = nativeAd.getView(this, nativeTemplate)
        binding!!.adsContainer.addView(createdNativeAdView)
        nativeAdView = createdNativeAdView

        val desiredOffscreenPageLimit = 3

        val onBoardingPagerAdapter = HomePagerAdapter(this)

        binding!!.viewPager.apply {
            adapter = onBoardingPagerAdapter
            // Keeps up to three pages on each side of the current one created.
            offscreenPageLimit = desiredOffscreenPageLimit
        }

        val dotsIndicator = binding!!.springDotsIndicator
        dotsIndicator.setViewPager2(binding!!.viewPager)

        // Continue gets its listener only here, and each selection replaces it so it carries the
        // new position.
        binding!!.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // "Continue" moves on from the page that is now shown
                binding!!.btContinue.setOnSingleClick(OnBoardingNextPageAction(position, this@OnBoardingActivity))
            }
        })

        binding!!.viewPager.registerOnPageChangeCallback(OnBoardingPageChangeCallback(onBoardingPagerAdapter, this))

        binding!!.btnStart.setOnSingleClick {
            Haki.placement("scOnboarding_GetStart_CLICK", false).interstitial().showAd(this) {
                Haki.analytics.logEvent("scOnboarding_GetStarted_Click")
                startActivity(Intent(this, LanguageActivity::class.java).apply {
                    // Together with finish(), this means back navigation does not return to
                    // onboarding.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                })
                finish()
            }
        }
    }
}
