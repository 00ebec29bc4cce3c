/*
 * Hosts the app's single-activity navigation and ties it to the bottom bar, a bottom banner ad and
 * a timed re-marketing discount banner. setupViews wires the nav controller first, since the
 * intent handling, the debug callback and the banner buttons all navigate through it. The ads
 * library then supplies a banner view, and the discount flow from MainVM drives the re-marketing
 * layout and its countdown while the activity is resumed. The countdown writes each second back to
 * the view model, so a restarted collection continues from where it stopped rather than from the
 * start.
 */
package com.example.dr1_draw_sketch

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.example.dr1_draw_sketch.constant.EventKey
import com.example.dr1_draw_sketch.constant.PredefinedAnalyticsEventKey
import com.example.dr1_draw_sketch.data.model.ImageModel
import app.binding.ActivityMainBinding
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.base.AdsAware
import dev.norletor.haki.ads.inline.BannerCollapsible
import dev.norletor.haki.entry.HakiEnvironment
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainActivity : InjectableActivity<ActivityMainBinding>(), AdsAware {
    /**
     * Gives the base class the binding's inflate function reference; lazy only defers creating
     * that reference.
     */
    override val inflate: (LayoutInflater) -> ActivityMainBinding by lazy {
        ActivityMainBinding::inflate
    }
    lateinit var navController: NavController
    private lateinit var bannerView: View
    var navigationHandled = false
    @JvmField var isBannerShown = false
    val viewModel: MainVM by viewModels()
    val navDestinationIds = listOf(
        R.id.drawCameraFragment, R.id.drawOptionFragment, R.id.successFragment,
        R.id.listImageFragment, R.id.drawPaperFragment, R.id.thanksFragment, R.id.cameraFragment,
        R.id.pickImageFragment, R.id.exploreFragment, R.id.surveyFragment, R.id.premiumFragment,
        R.id.animeAlbumFragment, R.id.searchFragment, R.id.aiGenerateFragment
    )
    /**
     * One instance is kept so that onPause removes exactly the listener that onResume added.
     */
    private val destinationListener = DestinationChangeListener(this)

    /**
     * Reads through binding on each access, so it is usable only once the binding has been
     * inflated.
     */
    val adsContainer: FrameLayout
        get() = binding.adsContainer

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Navigation must be set up before processIntentNoti, which navigates at once, and before the
     * ad or debug callbacks can fire.
     */
    override fun setupViews() {
        binding.setupNavigationController()
        processIntentNoti()
        configWindow()

        // A null preference counts as false, so the India banner is used only when the flag is
        // explicitly true; both branches assign bannerView and add it to the same container.
        if (AppPreferences.isAdsIndia ?: false) {
            val placement = Haki.placement("scHome_INLINE_Bottom_India")
            placement.preload.set(false)
            bannerView = placement.banner(
                adUnitId = getString(R.string.ad_banner_home_india),
                position = BannerCollapsible.Position.BOTTOM
            ).getView(this)
            adsContainer.addView(bannerView)
        } else {
            bannerView = Haki.placement("scHome_INLINE_Bottom").banner(
                position = BannerCollapsible.Position.BOTTOM
            ).getView(this)
            adsContainer.addView(bannerView)
        }

        // OpenCV init
        org.opencv.android.OpenCVLoader.initLocal()
        // The library's debug entry: on a tester device the ads debug screens open over home, the ad
        // switches under the mediation and placements; back leaves each. A re-created activity that
        // shows another screen (or these) keeps it.
        HakiEnvironment.instance.checkDebugEnvironment(this) {
            runOnUiThread {
                if (navController.currentDestination?.id != R.id.homeFragment) return@runOnUiThread
                navController.navigate(R.id.adActivateFragment)
                navController.navigate(R.id.adGroupFragment)
            }
        }
        lifecycleScope.launch {
            // Collection stops on pause and restarts on each resume, so the block below runs again
            // for the latest discount after every return to the foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels the running block, including a countdown still ticking,
                // when a new discount pair arrives.
                viewModel.discount.collectLatest { pair ->
                    if (pair.first == null) return@collectLatest
                    // Binds only while the banner is hidden, so a visible banner is not bound
                    // a second time; a visible banner only resumes its countdown.
                    if (binding.llReMarketing.root.visibility != View.GONE) {
                        // This suspends for the rest of the countdown, so the early return runs
                        // only after it reaches zero or is cancelled.
                        runReMarketingCountdown()
                        return@collectLatest
                    }
                    val value = AppPreferences.show_re_marketing
                    // Elvis binds tighter than !=, so this reads as (value ?: 0) != 1; a null or
                    // any value other than 1 leaves the banner hidden.
                    if (value ?: DEFAULT_VALUE != 1) return@collectLatest
                    binding.llReMarketing.root.visibility = View.VISIBLE
                    binding.llReMarketing.tvPriceOriginal.text = pair.second
                    binding.llReMarketing.tvPriceOriginal.apply {
                        // OR-ing in the strike-through bit keeps the paint flags already set on
                        // the view, such as anti-aliasing.
                        val flags = getPaintFlags()
                        val mask = Paint.STRIKE_THRU_TEXT_FLAG
                        val bitwiseOrFlags = flags or mask
                        setPaintFlags(bitwiseOrFlags)
                    }
                    // The offer price comes from the first pricing phase; if any link in the chain
                    // is null the text is left empty.
                    binding.llReMarketing.tvPrice.text = pair.first?.offerDetails?.pricingPhases?.first()?.formattedPrice ?: ""
                    binding.llReMarketing.btnRemove.setOnClickListener {
                        //log event re-marketing
                        logEvent(
                            EventKey.EventName.CLICK_RE_MARKETING,
                            Bundle()
                        )
                        logEvent(
                            EventKey.EventName.remarketing_close,
                            Bundle()
                        )
                        binding.llReMarketing.root.visibility = View.GONE
                        viewModel.disableReMarketing()
                    }

                    binding.llReMarketing.btnGetNow.setOnClickListener {
                        logEvent(
                            EventKey.EventName.CLICK_RE_MARKETING,
                            Bundle()
                        )
                        logEvent(
                            PredefinedAnalyticsEventKey.EventName.purchase_shown,
                            Bundle()
                        )
                        // Re-marketing is disabled before billing starts, so the banner is not
                        // offered again whatever the purchase outcome.
                        viewModel.disableReMarketing()
                        startBilling()
                        // The activity is the lifecycle owner, so this observer is dropped when
                        // the activity is destroyed.
                        purchaseSucceedLiveData.observe(this@MainActivity, Observer {
                            if (it) {
                                logEvent(PredefinedAnalyticsEventKey.EventName.purchase_completed, Bundle())
                                viewModel.clearDiscountAfterPurchase()
                                proPurchasedLiveData.value = true
                                Toast.makeText(
                                    this@MainActivity,
                                    getString(R.string.thank_for_purchasing),
                                    Toast.LENGTH_SHORT
                                ).show()

                            }
                        })

                        // The offer is published before navigating so the premium screen can read
                        // it, and the screen is reached by its deep-link URI rather than by an id.
                        premiumOfferLiveData.value = pair.first
                        navController.navigate(Uri.parse("android-app://drawing.example/premiumFragment".toString()))

                    }
                    runReMarketingCountdown()
                }
            }
        }
        //check purchase
        viewModel.checkPurchase()
        // Runs in lifecycleScope, so the discount check is skipped if the activity is destroyed
        // within the two-second wait.
        lifecycleScope.launch {
            delay(2000)
            viewModel.checkDiscount()
        }
    }

    override fun onPause() {
        super.onPause()
        navController.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onResume() {
        super.onResume()
        navController.addOnDestinationChangedListener(destinationListener)
    }

    /**
     * Counts down from the stored value to zero inclusive, one tick per second; for example, 3725
     * seconds gives 1 hour, 62 % 60 = 2 minutes and 5 seconds, shown as 01:02:05.
     */
    private suspend fun runReMarketingCountdown() {
        var countdownSeconds = viewModel.countdownSeconds
        while (countdownSeconds >= 0) {
            val hours = TimeUnit.SECONDS.toHours(countdownSeconds.toLong())
            val minutes = TimeUnit.SECONDS.toMinutes(countdownSeconds.toLong()) % 60
            val seconds = countdownSeconds % 60

            binding.llReMarketing.tvTime.text =
                String.format("%02d:%02d:%02d", hours, minutes, seconds)

            // Saved before the decrement, so after the last tick the view model holds 0 and a
            // later call shows 00:00:00 once more.
            viewModel.countdownSeconds = countdownSeconds
            countdownSeconds--
            delay(1000L)
        }
    }

    private fun ActivityMainBinding.setupNavigationController() {
        val host: NavHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment

        navController = host.navController
        // setupWithNavController keeps the selected item in step with the current destination.
        bottomNav.setupWithNavController(navController)
        // Replaces the item-selected listener that setupWithNavController installed, so taps on
        // bottom items go through NavItemSelectListener instead.
        bottomNav.setOnItemSelectedListener(NavItemSelectListener(this@MainActivity))
        val color = getColorStateList(R.color.primary_light_alpha)


        bottomNav.itemActiveIndicatorColor = color
    }

    private fun processIntentNoti() {
        // Only an intent carrying a data URI is handled, and among those only ACTION_VIEW; other
        // actions are ignored.
        if (intent != null && intent?.data != null) {
            val action: String? = intent?.action
            val data: Uri? = intent?.data

            when (action) {
                Intent.ACTION_VIEW -> {
                    // The URI string travels to home as the thumbnail of an ImageModel under the
                    // IMAGE_NAVIGATE key.
                    navController.navigate(
                        R.id.homeFragment,
                        bundleOf("IMAGE_NAVIGATE" to ImageModel(thumbnail = data.toString()))
                    )
                }
            }
        }
    }

    private fun configWindow() {
        // set color bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.white)
        // dark status bar icons
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

    }
}
