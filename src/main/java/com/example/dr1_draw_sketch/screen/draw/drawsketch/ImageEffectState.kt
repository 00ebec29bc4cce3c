package com.example.dr1_draw_sketch.screen.draw.drawsketch

/**
 * The effect the traced image is shown with: NONE until the user picks one of the three effect
 * buttons (original, monochrome, transparent).
 */
enum class ImageEffectState { NONE, ORIGINAL, MONOCHROME, TRANSPARENT }
