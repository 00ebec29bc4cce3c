/*
 * Feeds the draw-option screen. updateImage publishes the chosen image and follows the full
 * catalogue, republishing it with recommended albums appended on each success. changeFavoriteState
 * and updateCountImage write single changes through the repository.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption

import androidx.lifecycle.viewModelScope
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The draw-option screen: the chosen image, and below it the catalogue's images with the
 * recommended albums appended (ImageModel and AlbumWithImages entries).
 */
class DrawOptionVM(
    private val drawRepository: DrawRepository,
    val localRepository: LocalRepositoryImpl
) : SecondaryViewModel() {
    private val imageMutable = MutableStateFlow(ImageModel())
    val imageFlow: StateFlow<ImageModel> = imageMutable.asStateFlow()
    private val albumsMutable = MutableStateFlow(listOf<Any>())
    /**
     * The entries are of mixed types, so readers must check each element's type.
     */
    val albumsFlow: StateFlow<List<Any>> = albumsMutable.asStateFlow()

    fun updateImage(image: ImageModel) {
        imageMutable.value = image
        viewModelScope.launch {
            drawRepository.getAllImage().collectLatest {
                if (it is ApiSuccess) {
                    // Each success replaces the whole list, and other results leave the last one
                    // in place.
                    albumsMutable.value = drawRepository.getImageWithAppendRecommendAlbum(it.data)
                }
            }
        }
    }

    fun changeFavoriteState(image: ImageModel) {
        viewModelScope.launch {
            // A null favourite flag counts as false, so the first toggle makes it true; the list
            // entry with the same id then gets the same flag.
            image.isFavorite = !(image.isFavorite ?: false)
            (albumsMutable.value.firstOrNull { it is ImageModel && it.id == image.id } as ImageModel?)
                ?.isFavorite = image.isFavorite
            drawRepository.updateImage(image)
        }
    }

    fun updateCountImage(image: ImageModel) {
        viewModelScope.launch {
            // Local images are never counted, and a missing id is sent as 0.
            if (!image.isImageLocal) {
                drawRepository.updateCountImage(image.id ?: 0)
            }
        }
    }
}
