package com.example.dr1_draw_sketch.screen.ai_generate

import com.example.dr1_draw_sketch.screen.explore.await
import com.example.dr1_draw_sketch.screen.premium.openScreen
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AiGenerateFragmentTest {
    @Test
    fun promptIsCountedGenerateAndTipsAreComingSoonAndHelpGoesBack() {
        // the shine restarts for ever: frames only run when the test moves the clock
        ShadowChoreographer.setPaused(true)
        val server = startProcess()
        val activity = openScreen(R.id.aiGenerateFragment)

        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as AiGenerateFragment
        val binding = screen.binding
        binding.editText.setText("a cat")
        await({ binding.promptText.text.toString() }) { it == "5/" }
        for (button in listOf(binding.btSketch, binding.tipsLayout)) {
            ShadowToast.reset()
            button.performClick()
            assertEquals("Coming soon", ShadowToast.getTextOfLatestToast())
        }

        binding.helpIcon.performClick()
        await({ activity.navController.currentDestination?.id }) { it == R.id.homeFragment }
        server.stop()
    }
}
