package com.example.dr1_draw_sketch.screen.listimage

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlinx.coroutines.launch

/**
 * Updates the use count of the image
 */
fun ListImageVM.updateCountImage(model: ImageModel) {
    viewModelScope.launch {
        // Only for images that are not local
        if (!model.isImageLocal) {
            // A null id is sent as 0.
            drawRepository.updateCountImage(model.id ?: 0)
        }
    }
}
