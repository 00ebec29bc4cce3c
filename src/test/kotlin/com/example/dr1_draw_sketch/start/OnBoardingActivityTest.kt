/*
 * Pages through onboarding with Continue, checks that the last page replaces Continue with Start,
 * and checks that Start launches LanguageActivity.
 */
package com.example.dr1_draw_sketch.start

import android.view.View
import com.example.dr1_draw_sketch.screen.language.LanguageActivity
import com.example.dr1_draw_sketch.screen.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {
    @Test
    fun continuePagesToTheCategoryPickerWhereStartOpensLanguage() {
        val server = startProcess()
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val binding = activity.binding
        for (page in 1..2) {
            binding.btContinue.performClick()
            // One second of looper time after each tap lets the page change settle before
            // currentItem is read.
            awaitMain(1) { null }
            assertEquals(page, binding.viewPager.currentItem)
        }
        // On page 2, the last page the loop reaches, Continue is GONE and Start is VISIBLE.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(binding.btContinue.visibility, binding.btnStart.visibility))
        binding.btnStart.performClick()
        assertEquals(LanguageActivity::class.java.name, activity.awaitStarted()!!.component!!.className)
        server.stop()
    }
}
