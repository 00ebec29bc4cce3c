/*
 * The progress states an image can have, stored by name in the image table, plus aliases for the
 * filter chips; STARTED and COMPLETED have no chip.
 */
package com.example.dr1_draw_sketch.data.model

/** Where the user is with an image; ALL selects every image. */
enum class FilterProgressState {
    ALL, TODO, STARTED, DRAWING, DONE, COMPLETED;

    companion object {
        /** The filter sheet's four progress chips, in screen order: all, not drawn, drawing, finished. */
        val Progress0 = ALL
        val Progress1 = TODO
        val Progress2 = DRAWING
        val Progress3 = DONE
    }
}
