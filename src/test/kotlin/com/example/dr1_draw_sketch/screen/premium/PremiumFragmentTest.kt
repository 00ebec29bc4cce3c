/*
 * Opens the paywall and checks that it shows the Monthly and Lifetime products with their prices.
 * Tapping a product the store leaves unpaid keeps the user free, with ads, on the paywall. A
 * purchase recorded on Haki.billing makes the app premium, turns ads off and returns to home. Each
 * await reads its value again until the condition holds.
 */
package com.example.dr1_draw_sketch.screen.premium

import android.widget.TextView
import com.example.dr1_draw_sketch.await
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.start.openScreen
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.billing.BillingManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AnalyticsStandIn

@RunWith(RobolectricTestRunner::class)
class PremiumFragmentTest {
    private val server = startProcess()

    @After
    fun tearDown() {
        server.stop()
        // the billing stand-in lives as long as the test process: forget this test's purchase
        (BillingManager::class.java.getDeclaredField("purchases").apply { isAccessible = true }.get(Haki.billing) as MutableList<*>).clear()
    }

    @Test
    fun paywallSellsEachProductAndClosesOnlyOnAPurchase() {
        val activity = openScreen(R.id.premiumFragment)
        // Waits for both product cards, which are filled in after the screen opens.
        val cards = await({ activity.findViewById<android.view.ViewGroup>(R.id.llPremium) }) { it.childCount == 2 }
        val texts = (0..1).map { i -> listOf(R.id.tvName, R.id.tvPrice).map { cards.getChildAt(i).findViewById<TextView>(it).text.toString() } }
        assertEquals(listOf(listOf("Monthly", "$4.99"), listOf("Lifetime", "$19.99")), texts)

        // the store answers unpaid: the user stays free, with ads, on the paywall
        cards.getChildAt(1).performClick()
        // The click events show each tap was handled before the unpaid state is checked.
        await({ AnalyticsStandIn.events.map { it.first } }) { "scPremium_Lifetime_Item_CLICK" in it }
        cards.getChildAt(0).performClick()
        await({ AnalyticsStandIn.events.map { it.first } }) { "scPremium_Monthly_Item_CLICK" in it }
        // Compared with true because isPremiumSubscribed is nullable, so null counts as not
        // premium.
        assertFalse(AppPreferences.isPremiumSubscribed == true)
        assertTrue(Haki.adManager.enabledState.value)
        assertEquals(R.id.premiumFragment, activity.navController.currentDestination?.id)

        // a purchase the store records makes the app premium: ads off, the paywall closes
        Haki.billing.recordPurchase("subs_premium")
        await({ activity.navController.currentDestination?.id }) { it == R.id.homeFragment }
        assertTrue(AppPreferences.isPremiumSubscribed == true)
        assertFalse(Haki.adManager.enabledState.value)
    }
}
