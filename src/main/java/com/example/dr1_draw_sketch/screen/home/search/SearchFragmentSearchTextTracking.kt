/*
 * This tracking-builder callback records the search input's current text under the textSearch key
 * whenever it is invoked.
 */
package com.example.dr1_draw_sketch.screen.home.search

import app.binding.SearchBaseBinding
import tracking.TrackingBuilder

class SearchFragmentSearchTextTracking(
    private val binding: SearchBaseBinding
) :(TrackingBuilder) -> Unit {

    override fun invoke(builder: TrackingBuilder) {
        builder.put("textSearch", binding.searchInput.text.toString())
    }
}
