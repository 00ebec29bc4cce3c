/*
 * Keeps the settings screen's images in a mutable StateFlow exposed read-only, with the draw
 * repository behind it. The extension functions load, append and toggle entries by assigning a
 * fresh ArrayList each time.
 */
package com.example.dr1_draw_sketch.screen.setting

import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingVM @Inject constructor(
    val drawRepository: DrawRepository,
    apiRepository: ApiRepositoryImpl
) : SecondaryViewModel() {
    val mutableImages = MutableStateFlow(arrayListOf<ImageModel>())
    val images = mutableImages.asStateFlow()

    public override fun onCleared() {
        super.onCleared()
    }
}
