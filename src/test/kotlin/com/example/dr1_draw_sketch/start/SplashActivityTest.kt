/*
 * Runs SplashActivity twice in one process. The first launch must go to onboarding, store the
 * thumbnail size and the non-premium state, enable ads and fill the image database from the
 * server. The second launch keeps that state and must go straight to MainActivity.
 */
package com.example.dr1_draw_sketch.start

import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.data.dao.DrawDatabase
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity
import com.example.dr1_draw_sketch.screen.splash.SplashActivity
import com.example.dr1_draw_sketch.setup.AppPreferences
import dev.norletor.haki.Haki
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun firstLaunchSyncsAndOnboardsLaterLaunchOpensMain() {
        val server = startProcess()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(OnBoardingActivity::class.java.name, splash.awaitStarted()!!.component!!.className)
        // 60% of the screen width, truncated to an int; a screen 1080 px wide gives 648.
        assertEquals((splash.resources.displayMetrics.widthPixels * .6).toInt(), AppPreferences.sizeThumbnailImage)
        assertEquals(false, AppPreferences.isPremiumSubscribed)
        assertTrue(Haki.adManager.enabledState.value)
        val images = DrawDatabase.create(splash.application).imageDao()
        // The database fills in the background, so its count is polled until it is 24. On timeout
        // awaitMain returns null, and the assertion fails.
        assertEquals(24, awaitMain { images.countAllImage().takeIf { it == 24 } })

        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, again.awaitStarted()!!.component!!.className)
        server.stop()
    }
}
