package com.example.dr1_draw_sketch.screen.draw.drawsketch

import com.example.dr1_draw_sketch.extension.openTikTok
import hilt.HiltContextWrapper

/**
 * The context must be a HiltContextWrapper or the cast throws; does nothing once detached.
 */
class ContextActionOne(private val fragment: DrawSketchFragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let { (it as HiltContextWrapper).openTikTok() }
    }
}
