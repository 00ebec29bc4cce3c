package com.example.dr1_draw_sketch.screen.draw.drawsketch

import com.example.dr1_draw_sketch.extension.openTikTok
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

/**
 * The context must be a FragmentContextWrapper or the cast throws; does nothing once detached.
 */
class ContextActionTwo(private val fragment: DrawSketchFragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let { (it as FragmentContextWrapper).openTikTok() }
    }
}
