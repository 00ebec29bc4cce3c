/*
 * Keeps two lists for the favorite screen as state flows: images in drawing progress from the draw
 * repository, and favorite images from the local repository. initData starts one collector for
 * each source and cancels any earlier one, so each flow has only one writer. changeFavoriteState
 * flips the flag on matching copies in both lists, republishes both lists, flips and saves the
 * model itself, and then reloads through initData.
 */
package com.example.dr1_draw_sketch.screen.favorite

import analytics.AnalyticsHelper
import androidx.lifecycle.viewModelScope
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FavoriteVM(
    val drawRepository: DrawRepository,
    val localRepository: LocalRepositoryImpl,
    remoteRepository: RemoteRepositoryImpl
) : SecondaryViewModel() {

    private val _images = MutableStateFlow<List<ImageModel>>(listOf())
    val imagesFlow = _images.asStateFlow()

    private val _favoriteImages = MutableStateFlow<List<ImageModel>>(listOf())
    val favoriteImagesFlow = _favoriteImages.asStateFlow()

    private var imagesJob: Job? = null
    private var favoriteImagesJob: Job? = null

    fun initData() {
        imagesJob?.cancel()
        imagesJob = viewModelScope.launch {
            drawRepository.getImageByProgress(FilterProgressState.DRAWING).collectLatest {
                if (it is ApiSuccess) {
                    // Only successful results replace the list; any other result keeps the
                    // previous value.
                    _images.value = it.data as MutableList<ImageModel>
                }
            }
        }

        favoriteImagesJob?.cancel()
        favoriteImagesJob = viewModelScope.launch {
            localRepository.getImageFavorite().collectLatest {
                if (it is ApiSuccess) {
                    _favoriteImages.value = it.data as MutableList<ImageModel>
                }
            }
        }
    }

    fun changeFavoriteState(model: ImageModel) {
        viewModelScope.launch {
            // Matches by imageName but skips the model object itself, which is flipped once
            // further down; flipping it here too would undo the change.
            val imageInList = _images.value.find {
                it.imageName == model.imageName && it !== model
            }

            // The new value comes from the model's old flag: null or false makes matching copies
            // true, and true makes them false.
            imageInList?.isFavorite = model.isFavorite != true
            // Publishes the current contents as a new list instance.
            _images.emit(_images.value.toMutableList())


            _favoriteImages.value.find {
                it.imageName == model.imageName && it !== model
            }?.isFavorite = model.isFavorite != true
            _favoriteImages.emit(_favoriteImages.value.toMutableList())

            // A missing flag counts as "not favorite"
            model.isFavorite = model.isFavorite != true

            localRepository.updateImage(model)

            AnalyticsHelper.logFavorite(model)
            // Restarts both collectors after saving, so both lists reload from the repositories.
            initData()
        }
    }

    fun updateCountImage(model: ImageModel){
        viewModelScope.launch {
            if (!model.isImageLocal){
                // Only images that are not local update the count, and a null id is sent as 0.
                drawRepository.updateCountImage(model.id?:0)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
