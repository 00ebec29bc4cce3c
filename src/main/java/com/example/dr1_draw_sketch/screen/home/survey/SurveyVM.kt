package com.example.dr1_draw_sketch.screen.home.survey

import com.example.dr1_draw_sketch.base.SecondaryViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The survey's answers: the chosen age, gender and sample option (NONE until one is picked) and
 * whether the policy box is ticked.
 */
class SurveyVM : SecondaryViewModel() {
    val ageState = MutableStateFlow(SurveyOption.NONE)
    val genderState = MutableStateFlow(SurveyOption.NONE)
    val sampleState = MutableStateFlow(SurveyOption.NONE)
    val policySelected = MutableStateFlow(false)
}

/**
 * A survey answer by the position of its option on screen.
 */
enum class SurveyOption { FIRST, SECOND, THIRD, NONE }
