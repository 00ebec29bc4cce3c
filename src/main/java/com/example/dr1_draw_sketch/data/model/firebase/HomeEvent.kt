package com.example.dr1_draw_sketch.data.model.firebase

/** An event banner of the home screen (remote setting home_events), opening album [id]. */
data class HomeEvent(val id: Int = 0, val name: String = "", val image: String? = null)
