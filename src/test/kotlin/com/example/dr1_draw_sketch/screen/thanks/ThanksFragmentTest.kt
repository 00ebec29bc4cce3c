/*
 * Opens the thanks screen and checks that it logs its view event at once, then finishes the
 * activity once the main looper is advanced by 1.5 seconds.
 */
package com.example.dr1_draw_sketch.screen.thanks

import android.os.Looper
import com.example.dr1_draw_sketch.start.openScreen
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AnalyticsStandIn

@RunWith(RobolectricTestRunner::class)
class ThanksFragmentTest {
    @Test
    fun thanksIsShownThenTheAppCloses() {
        val server = startProcess()
        val activity = openScreen(R.id.thanksFragment)
        assertTrue(AnalyticsStandIn.events.any { it.first == "scThanks_VIEW" })
        assertFalse(activity.isFinishing)
        // Advancing the paused main looper's clock by 1500 ms runs the delayed close, after which
        // the activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(activity.isFinishing)
        server.stop()
    }
}
