/*
 * Forwards every emitted image state, together with this fragment, to applyImageModel.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import kotlinx.coroutines.flow.collectLatest

suspend fun DrawSketchFragment.observeImage() {
    drawSketchVM.imageStateReadOnly.collectLatest { imageState ->
        applyImageModel(this, imageState)
    }
}
