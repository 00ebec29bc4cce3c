package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.dr1_draw_sketch.databinding.FragmentDrawSketchBinding

/**
 * Singleton with the same shape as FragmentDrawSketchBinding.inflate, for use where an inflater
 * function is expected.
 */
object DrawSketchBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDrawSketchBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDrawSketchBinding {
        // Container may be null, and attachToParent is passed through unchanged.
        return FragmentDrawSketchBinding.inflate(inflater, container, attachToParent)
    }
}
