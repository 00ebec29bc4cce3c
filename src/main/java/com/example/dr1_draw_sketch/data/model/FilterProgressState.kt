package com.example.dr1_draw_sketch.data.model

/** Where the user is with an image; ALL selects every image. */
enum class FilterProgressState { ALL, TODO, STARTED, DRAWING, DONE, COMPLETED, P }
