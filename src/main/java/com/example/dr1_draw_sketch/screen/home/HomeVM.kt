package com.example.dr1_draw_sketch.screen.home

import com.example.dr1_draw_sketch.base.SecondaryViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeVM : SecondaryViewModel() {

    /**
     * Starts as an empty query. A tab's class name written here asks that tab to open its filter.
     */
    val mutableQuery = MutableStateFlow("")

    val query = mutableQuery.asStateFlow()
}
