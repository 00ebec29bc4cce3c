package com.example.dr1_draw_sketch.screen.home.survey

import com.example.dr1_draw_sketch.base.BaseFragment2
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.norletor.ar.drawing.drawsketch.paint.R

/**
 * Opens the survey from [this] screen once it is due: not answered yet, and the app started at
 * least countTimeStartSurvey times (0 turns the survey off).
 */
fun BaseFragment2<*, *, *>.openSurveyIfDue() {
    val startAt = AppPreferences.countTimeStartSurvey
    if (!AppPreferences.isDoneSurvey && startAt > 0 && AppPreferences.countTimeUsage >= startAt) {
        navigate(R.id.surveyFragment)
    }
}
