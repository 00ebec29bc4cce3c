/*
 * Writes the survey fragment's current gender state, as text, under the "gender" key of a tracking
 * builder.
 */
package com.example.dr1_draw_sketch.screen.home.survey

import tracking.TrackingBuilder

class GenderTracking(private val fragment: SurveyFragment) : (TrackingBuilder) -> Unit {
    override fun invoke(p1: TrackingBuilder) {
        p1.put("gender", fragment.viewModel.genderState.value.toString())
    }
}
