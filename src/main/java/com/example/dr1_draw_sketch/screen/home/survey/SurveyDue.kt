package com.example.dr1_draw_sketch.screen.home.survey

import com.example.dr1_draw_sketch.base.BaseFragment2
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.norletor.ar.drawing.drawsketch.paint.R

/**
 * Opens the survey from [this] screen once it is due: not answered yet, and the app started at
 * least countTimeStartSurvey times (0 turns the survey off). It opens once per screen entry: a
 * survey closed unanswered comes back on a later start, not when the user returns to this screen.
 */
fun BaseFragment2<*, *, *>.openSurveyIfDue() {
    val startAt = AppPreferences.countTimeStartSurvey
    val entry = navController?.currentBackStackEntry?.savedStateHandle
    if (!AppPreferences.isDoneSurvey && startAt > 0 && AppPreferences.countTimeUsage >= startAt && entry?.get<Boolean>("surveyShown") != true) {
        entry?.set("surveyShown", true)
        navigate(R.id.surveyFragment)
    }
}
