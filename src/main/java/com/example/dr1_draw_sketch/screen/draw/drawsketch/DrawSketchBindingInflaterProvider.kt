package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.dr1_draw_sketch.databinding.FragmentDrawSketchBinding

/**
 * Returns the same inflater singleton on every call, never a new instance.
 */
object DrawSketchBindingInflaterProvider : () -> ((LayoutInflater, ViewGroup?, Boolean) -> FragmentDrawSketchBinding) {
    override fun invoke(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDrawSketchBinding {
        return DrawSketchBindingInflater
    }
}
