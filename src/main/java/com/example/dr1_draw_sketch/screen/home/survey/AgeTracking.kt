/*
 * Writes the survey fragment's current age state, as text, under the "age" key of a tracking
 * builder.
 */
package com.example.dr1_draw_sketch.screen.home.survey

import tracking.TrackingBuilder

class AgeTracking(private val fragment: SurveyFragment) : (TrackingBuilder) -> Unit {
    override fun invoke(p1: TrackingBuilder) {
        p1.put("age", fragment.viewModel.ageState.value.toString())
    }
}
