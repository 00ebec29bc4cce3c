package com.example.dr1_draw_sketch.screen.listimage

/** How an image list is laid out: a grid of 2, 3 or 4 columns, or a staggered grid of 2 or 3. */
enum class ViewMode {
    GRID_2,
    GRID_3,
    GRID_4,
    STAGGERED_2,
    STAGGERED_3,
}
