package com.example.dr1_draw_sketch.screen.thanks

import android.os.Looper
import com.example.dr1_draw_sketch.screen.explore.ScreenRepos
import com.example.dr1_draw_sketch.screen.premium.HostApp
import com.example.dr1_draw_sketch.screen.premium.host
import com.norletor.ar.drawing.drawsketch.paint.R
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AnalyticsStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ThanksFragmentTest {
    @Test
    fun thanksIsShownThenTheAppCloses() {
        val repos = ScreenRepos()
        val activity = host(repos, R.id.thanksFragment)
        assertTrue(AnalyticsStandIn.events.any { it.first == "scThanks_VIEW" })
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(activity.isFinishing)
        repos.close()
    }
}
