package com.example.dr1_draw_sketch.screen.home

import com.example.dr1_draw_sketch.base.SecondaryViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeVM : SecondaryViewModel() {

    /**
     * Starts as an empty query. Outside code only gets the read-only StateFlow.
     */
    private val mutableQuery = MutableStateFlow("")

    val query = mutableQuery.asStateFlow()
}
