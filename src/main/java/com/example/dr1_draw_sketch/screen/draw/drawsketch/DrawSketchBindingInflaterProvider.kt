/*
 * Returns the DrawSketchBindingInflater singleton on each call, so code that expects a factory of
 * inflater functions always gets the same DrawSketchBinding2.inflate wrapper.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.DrawSketchBinding2

object DrawSketchBindingInflaterProvider : () -> ((LayoutInflater, ViewGroup?, Boolean) -> DrawSketchBinding2) {
    override fun invoke(): (LayoutInflater, ViewGroup?, Boolean) -> DrawSketchBinding2 {
        return DrawSketchBindingInflater
    }
}
