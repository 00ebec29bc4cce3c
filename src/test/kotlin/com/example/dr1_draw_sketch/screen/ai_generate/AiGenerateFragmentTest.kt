/*
 * Drives the AI-generate screen inside the main activity. Typing updates the prompt counter, the
 * sketch and tips buttons only show a toast, and both the help icon and the system back return
 * home. Every check goes through await, which polls until the UI reaches the expected value,
 * because the screen's updates are posted rather than applied at once. The content server is
 * started first and stopped at the end.
 */
package com.example.dr1_draw_sketch.screen.ai_generate

import com.example.dr1_draw_sketch.await
import com.example.dr1_draw_sketch.start.openScreen
import com.example.dr1_draw_sketch.start.screen
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AiGenerateFragmentTest {
    @Test
    fun promptIsCountedGenerateAndTipsAreComingSoonAndHelpAndBackGoBack() {
        // the shine restarts a second after it ends: the looper is only idled, so the clock never gets there
        val server = startProcess()
        val activity = openScreen(R.id.aiGenerateFragment)
        val screen = activity.screen() as AiGenerateFragment
        val binding = screen.binding
        binding.editText.setText("a cat")
        // The counter shows the typed length followed by a slash: "a cat" has five characters,
        // which gives "5/".
        await({ binding.promptText.text.toString() }) { it == "5/" }
        for (button in listOf(binding.btSketch, binding.tipsLayout)) {
            // Resetting before each click makes the toast read back belong to this button, not to
            // the one before it.
            ShadowToast.reset()
            button.performClick()
            assertEquals("Coming soon", ShadowToast.getTextOfLatestToast())
        }

        // the help icon is the merged click handler's case 0: the back interstitial, then back
        binding.helpIcon.performClick()
        await({ activity.navController.currentDestination?.id }) { it == R.id.homeFragment }
        // the system back goes the same way through the screen's own onBackPressed
        activity.navController.navigate(R.id.aiGenerateFragment)
        await({ activity.navController.currentDestination?.id }) { it == R.id.aiGenerateFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        await({ activity.navController.currentDestination?.id }) { it == R.id.homeFragment }
        server.stop()
    }
}
