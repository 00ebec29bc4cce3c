/*
 * Starts MainActivity with the survey due and checks how SurveyFragment hands back to home. Close
 * and back return to home without marking the survey done. The answers finish it only after the
 * policy tick, are logged with the Continue event, and keep a later start on home. dueStart writes
 * the counters that make a start due and then launches. staysOnHome asserts home when it appears
 * and again a second later. Every start is a fresh launchMain on the shared AppPreferences, so
 * whatever one start stores carries into the next.
 */
package com.example.dr1_draw_sketch.screen.home.survey

import com.example.dr1_draw_sketch.MainActivity
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.start.awaitMain
import com.example.dr1_draw_sketch.start.launchMain
import com.example.dr1_draw_sketch.start.screen
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AnalyticsStandIn

@RunWith(RobolectricTestRunner::class)
class SurveyFragmentTest {
    private val server = startProcess()

    @After
    fun tearDown() = server.stop()

    /** A start of the app on which the survey is due: home opens it. */
    private fun dueStart(): Pair<MainActivity, SurveyFragment> {
        // The stored count and the in-memory countTimeUsage are both set to 2 before launch.
        // commit writes synchronously, so the launch reads the new value.
        AppPreferences.prefs.edit().putInt("countTimeStartSurvey", 2).commit()
        AppPreferences.countTimeUsage = 2
        val activity = launchMain()
        // Waits until the shown screen is the survey; the !! throws if awaitMain hands back null.
        return activity to awaitMain { activity.screen() as? SurveyFragment }!!
    }

    /** Home is shown, and stays shown while the app goes on. */
    private fun MainActivity.staysOnHome() {
        assertNotNull(awaitMain { screen() as? HomeFragment })
        // A block that never yields a value simply waits a second, letting any later navigation
        // away from home happen before the destination is checked.
        awaitMain(seconds = 1) { null }
        assertEquals(R.id.homeFragment, navController.currentDestination?.id)
    }

    @Test
    fun closeAndBackLeaveADueSurveyForHomeUntilALaterStart() {
        val (first, survey) = dueStart()
        survey.binding.closeButton.performClick()
        first.staysOnHome()

        // The same start conditions again: closing left the survey undone, so it opens once more.
        val (second, _) = dueStart()
        second.onBackPressedDispatcher.onBackPressed()
        second.staysOnHome()
        assertFalse(AppPreferences.isDoneSurvey)
    }

    @Test
    fun colourSketchAndThePolicyTickEachSetTheirOwnAndDoneGoesOnOnlyAfterTheTick() {
        val (activity, survey) = dueStart()
        survey.binding.apply {
            secondAgeOption.performClick()
            secondGenderOption.performClick()
            firstSample.performClick()
            assertEquals(SurveyOption.FIRST, survey.viewModel.sampleState.value)
            secondSample.performClick()
            assertEquals(SurveyOption.SECOND, survey.viewModel.sampleState.value)
            assertFalse(survey.viewModel.policySelected.value)
            // Without the tick, Continue and Start leave the survey open and not done.
            continueButton.performClick()
            startButton.performClick()
        }
        assertEquals(R.id.surveyFragment, activity.navController.currentDestination?.id)
        assertFalse(AppPreferences.isDoneSurvey)

        survey.binding.policyCheck.performClick()
        assertTrue(survey.viewModel.policySelected.value)
        survey.binding.continueButton.performClick()
        activity.staysOnHome()
        assertTrue(AppPreferences.isDoneSurvey)
        val answers = AnalyticsStandIn.events.last { it.first == "scSurvey_Continue_CLICK" }.second!!
        // Each answer is logged under its question's name, and the second option of each question
        // reads SECOND.
        assertEquals(listOf("SECOND", "SECOND", "SECOND"), listOf("age", "gender", "sample").map { answers.getString(it) })
        // answered: a later start does not open it
        launchMain().staysOnHome()
    }
}
