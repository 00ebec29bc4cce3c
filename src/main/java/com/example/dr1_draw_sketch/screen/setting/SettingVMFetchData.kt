/*
 * Replaces the image list with the repository's uploaded album on each successful emission. Other
 * results leave the list unchanged, and collectLatest drops the handling of an older emission once
 * a newer one arrives.
 */
package com.example.dr1_draw_sketch.screen.setting

import androidx.lifecycle.viewModelScope
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.data.model.AlbumModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun SettingVM.fetchData(){
        viewModelScope.launch {
            // The user's uploaded pictures (album 9999).
            drawRepository.getImageByAlbum(AlbumModel(9999, "uploaded")).collectLatest {
                if (it is ApiSuccess) mutableImages.value = ArrayList(it.data.images)
            }
        }
}
