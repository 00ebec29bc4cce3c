package com.example.dr1_draw_sketch.screen.home

/** Why a list is being loaded: the first page, the next page on scroll, or a quiet reload. */
enum class BehaviourRecyclerView {
    FIRST_TIME,
    LOAD_MORE,
    NONE,
}
