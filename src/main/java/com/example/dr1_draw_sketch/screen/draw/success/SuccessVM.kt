/*
 * Holds the success screen's state as StateFlows: the current image, a mixed list of items and an
 * optional icon URL that overrides the image's own icons. Each mutating method launches in
 * viewModelScope. These methods toggle a favorite, increase an image's count in the repository, or
 * reload the list from the repository.
 */
package com.example.dr1_draw_sketch.screen.draw.success

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import apiresult.ApiSuccess

class SuccessVM(private val repository: DrawRepository) : SecondaryViewModel() {
    /**
     * Public and mutable, like iconUrlFlow, so outside code can set the current image; listFlow is
     * written only by updateImage.
     */
    val imageFlow = MutableStateFlow(ImageModel())
    val imageState = imageFlow.asStateFlow()

    private val listFlow = MutableStateFlow(listOf<Any>())
    val listState = listFlow.asStateFlow()

    val iconUrlFlow = MutableStateFlow<String?>(null)
    val iconUrlState = iconUrlFlow.asStateFlow()

    /**
     * A non-null iconUrlState value always wins; otherwise the local icon, or the remote one when
     * there is no local icon.
     */
    val iconUrl: String get() {
        return iconUrlState.value ?: imageState.value.let { image ->
            // The remote icon is used when there is no local one
            if (image.iconLocal.isNullOrEmpty()) image.iconRemote.orEmpty() else image.iconLocal.orEmpty()
        }
    }

    fun changeFavoriteState(image: ImageModel) {
        viewModelScope.launch {
            // A null favorite counts as false, so null becomes true.
            image.isFavorite = !(image.isFavorite ?: false)
            val imageList = listFlow.value
            // The matching list entry is changed in place, and listFlow.value is not reassigned,
            // so listState emits no new value.
            val find = imageList.firstOrNull { it is ImageModel && it.id == image.id } as ImageModel?
            find?.isFavorite = image.isFavorite
            repository.updateImage(image)
        }
    }

    fun updateCountImage(item: ImageModel) {
        viewModelScope.launch {
            // Only non-local images are counted, and a null id is sent as 0.
            if (!item.isImageLocal) {
                repository.updateCountImage(item.id ?: 0)
            }
        }
    }

    fun updateImage() {
        viewModelScope.launch {
            // Each ApiSuccess emission replaces the whole list; other results leave the old list.
            // Every call starts a new collector.
            repository.getAllImage().collectLatest {
                if (it is ApiSuccess) {
                    val imageList = it.data
                    listFlow.value = repository.getImageWithAppendRecommendAlbum(imageList)
                }
            }
        }
    }
}
