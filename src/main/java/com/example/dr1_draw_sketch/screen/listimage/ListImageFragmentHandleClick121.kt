/*
 * A function object that puts the fragment's current view mode, as text, under "viewMode" in a
 * TrackingBuilder.
 */
package com.example.dr1_draw_sketch.screen.listimage

import tracking.TrackingBuilder

internal class ListImageFragmentHandleClick121(private val fragment: ListImageFragment) : Function1<TrackingBuilder,Unit> {
    override fun invoke(it: TrackingBuilder) {
        it.put("viewMode", fragment.viewModel.viewMode.value.toString())
    }
}
