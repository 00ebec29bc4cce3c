/*
 * Mirrors loadingState, used here as an auto-flash flag, onto the flash button. True gives the
 * flash-on icon and a black label; false gives the flash-off icon and a hint-coloured label.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import androidx.core.content.ContextCompat
import com.norletor.ar.drawing.drawsketch.paint.R
import app.binding.DrawSketchBinding2
import kotlinx.coroutines.flow.collectLatest

suspend fun DrawSketchFragment.observeFlash() {
    drawSketchVM.loadingState.collectLatest { isAutoFlash ->
        val bindingEx = binding
        // Each boolean sets both icon and label colour, so the two always match.
        bindingEx.ivFlash.setImageResource(
            if (isAutoFlash) R.drawable.ic_flash_on else R.drawable.ic_flash_off
        )
        bindingEx.tvFlash.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isAutoFlash) R.color.black else R.color.color_text_hint
            )
        )
    }
}
