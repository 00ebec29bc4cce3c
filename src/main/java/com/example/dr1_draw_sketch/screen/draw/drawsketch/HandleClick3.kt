/*
 * When invoked, shows the fragment's progress bar; nothing in this file hides it again.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.view.View

class HandleClick3(val fragment: DrawSketchFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding
        binding.progressBar.visibility = View.VISIBLE
    }
}
