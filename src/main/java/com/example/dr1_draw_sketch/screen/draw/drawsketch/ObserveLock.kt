/*
 * Collects premiumState as a lock flag and reflects it on the lock button's icon and label colour.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import androidx.core.content.ContextCompat
import com.norletor.ar.drawing.drawsketch.paint.R
import app.binding.DrawSketchBinding2
import kotlinx.coroutines.flow.collectLatest

suspend fun DrawSketchFragment.observeLock() {
    drawSketchVM.premiumState.collectLatest { isLock ->
        val bindingEx = binding
        bindingEx.ivLock.setImageResource(
            if (isLock) R.drawable.ic_locked else R.drawable.ic_unlock
        )
        // The same flag also goes to ivImage's setLock, keeping the image view in step with the
        // button.
        bindingEx.ivImage.setLock(isLock)
        bindingEx.tvLock.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isLock) R.color.black else R.color.color_text_hint
            )
        )
    }
}
