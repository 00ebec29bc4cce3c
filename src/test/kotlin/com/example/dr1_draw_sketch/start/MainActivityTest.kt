/*
 * Drives MainActivity after startProcess, which runs for every test because JUnit builds a new
 * instance, and so a new server field, per test; @After stops that server. The tests cover three
 * things: bottom navigation and when the bottom bar and ad container hide, the re-marketing
 * discount banner's countdown, its close button and its unpaid purchase path, and the ad debug
 * screens a tester device opens. awaitMain lets the activity's timers and coroutines run before
 * each check.
 */
package com.example.dr1_draw_sketch.start

import android.graphics.Paint
import android.view.View
import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.PurchaseClickListener
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.entry.HakiEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = startProcess()

    @After
    fun stop() = server.stop()

    /**
     * The bottom bar and the ad container as a pair of visibilities, so both are compared in one
     * assertion.
     */
    private fun MainActivity.chrome() = listOf(binding.bottomNav.visibility, adsContainer.visibility)

    @Test
    fun bottomNavigationSwitchesAndChromeHidesOnWorkScreens() {
        val activity = launchMain()
        val nav = activity.navController
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        activity.binding.bottomNav.selectedItemId = R.id.settingFragment
        assertEquals(R.id.settingFragment, nav.currentDestination!!.id)
        // Navigates directly, not through the bottom bar, to a work screen where both must be
        // GONE.
        nav.navigate(R.id.drawOptionFragment)
        assertEquals(listOf(View.GONE, View.GONE), activity.chrome())
        activity.binding.bottomNav.selectedItemId = R.id.homeFragment
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        // Going back home through the bottom bar must show both again.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), activity.chrome())
    }

    @Test
    fun discountBannerCountsDownClosesAndGetNowOpensPremiumUnpaid() {
        // Must be set before the activity is built; the banner shows for 1, and closing it stores
        // 2, as checked below.
        AppPreferences.show_re_marketing = 1
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val banner = controller.get().binding.llReMarketing
        // The banner becomes VISIBLE only after the activity's own work has run, so the main
        // looper is driven until it does.
        awaitMain { banner.root.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(listOf("$4.99", "$1.99"), listOf(banner.tvPriceOriginal.text, banner.tvPrice.text).map { it.toString() })
        assertTrue(banner.tvPriceOriginal.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        val shown = banner.tvTime.text.toString()
        // Whatever time shows first, the next change must read 00:59:58. After a pause and resume,
        // the next change must read 00:59:57, so the countdown goes on from where it stood instead
        // of restarting.
        assertEquals("00:59:58", awaitMain { banner.tvTime.text.toString().takeIf { it != shown } })
        controller.pause().resume()
        assertEquals("00:59:57", awaitMain { banner.tvTime.text.toString().takeIf { it != "00:59:58" } })
        banner.btnRemove.performClick()
        // Close hides the banner and stores 2; the second launch below sets 1 again so the banner
        // reappears.
        assertEquals(listOf(View.GONE, 2), listOf(banner.root.visibility, AppPreferences.show_re_marketing))

        AppPreferences.show_re_marketing = 1
        val again = launchMain()
        awaitMain { again.binding.llReMarketing.root.takeIf { it.visibility == View.VISIBLE } }
        again.binding.llReMarketing.btnGetNow.performClick()
        assertEquals(R.id.premiumFragment, again.navController.currentDestination!!.id)
        // The offer is the first of the view model's discount pair; the click listener receives it
        // as (null, offer) without the banner being involved.
        val offer = again.viewModel.discount.value.first!!
        PurchaseClickListener(again, kotlin.Pair(null, offer)).onClick(null)
        // Gives two seconds of looper time with no stop condition, since a done that returns null
        // never ends the wait early.
        awaitMain(2) { null }
        // Unpaid: neither the stored premium flag nor the view model's purchased state may flip,
        // and billing must report no purchases.
        assertEquals(listOf(false, false), listOf(AppPreferences.isPremiumSubscribed, again.viewModel.purchased.value))
        assertEquals(false, Haki.billing.let { kotlinx.coroutines.runBlocking { it.getPurchases() } }.isNotEmpty())
    }

    @Test
    fun onATesterDeviceTheAdsDebugScreensOpenAndBackLeavesThem() {
        // Writes true through HakiEnvironment's testDevicePref delegate, passing its first
        // delegated property. This happens before MainActivity is built, so the activity starts on
        // a tester device.
        HakiEnvironment.testDevicePref.setValue(HakiEnvironment.instance, HakiEnvironment.delegatedProperties[0], true)
        val activity = launchMain()
        val nav = activity.navController
        // On a tester device the app navigates to adGroupFragment by itself; the wait ends once
        // that is the current destination.
        awaitMain { nav.currentDestination?.id?.takeIf { it == R.id.adGroupFragment } }
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.adActivateFragment, nav.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        // Two presses of Back pass adActivateFragment and then reach home, so the debug screens
        // sit in that order above home.
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
    }
}
