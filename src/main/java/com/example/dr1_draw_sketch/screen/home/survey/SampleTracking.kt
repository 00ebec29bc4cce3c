/*
 * Writes the survey fragment's current sample state, as text, under the "sample" key of a tracking
 * builder.
 */
package com.example.dr1_draw_sketch.screen.home.survey

import tracking.TrackingBuilder

class SampleTracking(private val fragment: SurveyFragment) : (TrackingBuilder) -> Unit {
    override fun invoke(p1: TrackingBuilder) {
        p1.put("sample", fragment.viewModel.sampleState.value.toString())
    }
}
