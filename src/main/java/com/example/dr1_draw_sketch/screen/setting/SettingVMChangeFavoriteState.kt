/*
 * Flips an image's favourite flag. Another list entry with the same name but a different instance
 * gets the flipped value, and analytics sees the model before the flip. The model is then flipped
 * and saved, and a null flag becomes true.
 */
package com.example.dr1_draw_sketch.screen.setting

import analytics.AnalyticsHelper
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlinx.coroutines.launch

fun SettingVM.changeFavoriteState(imageModel: ImageModel){
        viewModelScope.launch {
            mutableImages.value.firstOrNull { it.imageName == imageModel.imageName && it !== imageModel }?.isFavorite = imageModel.isFavorite != true
            AnalyticsHelper.logFavorite(imageModel)
            imageModel.isFavorite = !(imageModel.isFavorite?:false)
            drawRepository.updateImage(imageModel)
        }
}
