package com.example.dr1_draw_sketch.screen.home

/** The filter sheet's sample type "All": colour and sketch samples alike. */
object FilterNoneState : HomeScreen() {
    override fun toString() = "All"
}

/** The filter sheet's sample type "Sketch" (ColorScreen is "Color"). */
object FilterOldestState : HomeScreen() {
    override fun toString() = "Sketch"
}
