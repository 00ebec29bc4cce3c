package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.DrawSketchBinding2

/**
 * Singleton with the same shape as DrawSketchBinding2.inflate, for use where an inflater
 * function is expected.
 */
object DrawSketchBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DrawSketchBinding2 {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): DrawSketchBinding2 {
        // Container may be null, and attachToParent is passed through unchanged.
        return DrawSketchBinding2.inflate(inflater, container, attachToParent)
    }
}
