package com.example.dr1_draw_sketch.screen.draw.drawsketch

/** How the traced picture is shown: as loaded, as it is, as its outline, or as a pencil sketch. */
enum class ImageEffectState {
    NONE, ORIGINAL, MONOCHROME, TRANSPARENT
}
