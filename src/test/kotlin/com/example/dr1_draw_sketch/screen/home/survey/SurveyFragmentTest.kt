package com.example.dr1_draw_sketch.screen.home.survey

import com.example.dr1_draw_sketch.OtherScreen
import com.example.dr1_draw_sketch.ScreenHost
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.example.dr1_draw_sketch.start.startProcess
import com.example.dr1_draw_sketch.until
import com.norletor.ar.drawing.drawsketch.paint.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.AnalyticsStandIn

@RunWith(RobolectricTestRunner::class)
class SurveyFragmentTest {
    private val server = startProcess()

    @After
    fun tearDown() = server.stop()

    private val host by lazy { ScreenHost.open(R.id.homeFragment, SurveyFragment::class.java) }

    @Test
    fun dueSurveyOpensAndContinueNeedsThePolicyThenStoresTheAnswersAndCloses() {
        AppPreferences.prefs.edit().putInt("countTimeStartSurvey", 2).commit()
        AppPreferences.countTimeUsage = 1
        (host.current as OtherScreen).openSurveyIfDue()
        repeat(3) { ShadowLooper.idleMainLooper() }
        assertEquals(R.id.homeFragment, host.nav.currentDestination?.id)
        AppPreferences.countTimeUsage = 2
        (host.current as OtherScreen).openSurveyIfDue()
        until { host.nav.currentDestination?.id == R.id.surveyFragment && host.current is SurveyFragment }

        val survey = host.current as SurveyFragment
        survey.binding.apply {
            secondAgeOption.performClick()
            secondGenderOption.performClick()
            startButton.performClick()
            continueButton.performClick()
        }
        assertEquals(R.id.surveyFragment, host.nav.currentDestination?.id)
        assertFalse(AppPreferences.isDoneSurvey)

        survey.binding.policyCheck.performClick()
        survey.binding.continueButton.performClick()
        until { host.nav.currentDestination?.id == R.id.homeFragment && host.current is OtherScreen }
        assertTrue(AppPreferences.isDoneSurvey)
        val answers = AnalyticsStandIn.events.last { it.first == "scSurvey_Continue_CLICK" }.second!!
        assertEquals(listOf("SECOND", "SECOND", "FIRST"), listOf("age", "gender", "sample").map { answers.getString(it) })
        // answered: not due again
        (host.current as OtherScreen).openSurveyIfDue()
        repeat(3) { ShadowLooper.idleMainLooper() }
        assertEquals(R.id.homeFragment, host.nav.currentDestination?.id)
    }
}
