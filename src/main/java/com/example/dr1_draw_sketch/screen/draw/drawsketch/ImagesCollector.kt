/*
 * Shows the gallery prompt while the image list is empty, and otherwise hides it and hands the
 * list to imageAdapter.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.view.View
import kotlinx.coroutines.flow.collectLatest

suspend fun DrawSketchFragment.collectImages() {
    drawSketchVM.imageListState.collectLatest { images ->
        if (images.isEmpty()) {
            binding.llChooseImageGallery.visibility = View.VISIBLE
        } else {
            binding.llChooseImageGallery.visibility = View.GONE
            // An empty list is never submitted, so the adapter keeps whatever list it last
            // received.
            imageAdapter.submitList(images)
        }
    }
}
