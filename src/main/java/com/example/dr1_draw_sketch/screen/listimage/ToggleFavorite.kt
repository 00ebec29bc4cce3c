package com.example.dr1_draw_sketch.screen.listimage

import analytics.AnalyticsHelper
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlinx.coroutines.launch

/**
 * Toggles the favorite state of the given image and saves it
 */
fun ListImageVM.changeFavoriteState(model: ImageModel) {
    // A missing isFavorite counts as not favourite. The list item is changed in place, so
    // imageList emits no new value for it.
    viewModelScope.launch {
        // Flip the favorite state
        model.isFavorite = !(model.isFavorite ?: false)
        // Send the event
        AnalyticsHelper.logFavorite(model)
        // Update the matching item of the shown list
        mutableListImage.value.firstOrNull { it.id == model.id }?.isFavorite = model.isFavorite
        // Update the DB
        drawRepository.updateImage(model)
    }
}
