package com.example.dr1_draw_sketch.screen.setting

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlinx.coroutines.launch

fun SettingVM.addImage(image: ImageModel){
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            // Stored as one of the user's uploads (album 9999), then shown at the end of the list.
            drawRepository.insertNewImage(image)
            mutableImages.value = ArrayList(mutableImages.value + image)
        }
}
