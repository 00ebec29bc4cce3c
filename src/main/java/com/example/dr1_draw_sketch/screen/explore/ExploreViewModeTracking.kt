/*
 * Tracking callback that records the fragment's current view mode as text under the viewMode key.
 */
package com.example.dr1_draw_sketch.screen.explore

import tracking.TrackingBuilder

class ExploreViewModeTracking(private val fragment: ExploreFragment) : (TrackingBuilder) -> Unit {
    override fun invoke(tracking: TrackingBuilder) {
        tracking.put("viewMode", fragment.viewModel.viewMode.value.toString())
    }
}
