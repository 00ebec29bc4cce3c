/*
 * Keeps the explore screen's state in two flows: the image list and the grid view mode. fetchData
 * collects all images from the repository, shuffles each successful result and replaces the list
 * with the repository's version that has recommended albums appended. Favorite toggles and view
 * counts are sent back through the same repository. Each operation runs in viewModelScope, so its
 * work stops when the view model is cleared.
 */
package com.example.dr1_draw_sketch.screen.explore

import analytics.AnalyticsHelper
import androidx.lifecycle.viewModelScope
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import com.example.dr1_draw_sketch.screen.listimage.ViewMode
import crash.CrashReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ExploreVM(
    private val drawRepository: DrawRepository,
    localRepository: LocalRepositoryImpl,
    remoteRepository: RemoteRepositoryImpl
) : SecondaryViewModel() {

    // Holds images mixed with the appended recommended albums
    private val _images = MutableStateFlow<List<Any>>(emptyList())
    val images = _images.asStateFlow()

    /**
     * Left public and mutable because ExploreClickListener writes it directly instead of calling
     * changeViewMode.
     */
    val _viewMode = MutableStateFlow(ViewMode.STAGGERED_3)
    val viewMode = _viewMode.asStateFlow()

    /** Switches between the three- and the two-column staggered grid. */
    fun changeViewMode() {
        _viewMode.value = if (_viewMode.value == ViewMode.STAGGERED_3) ViewMode.STAGGERED_2 else ViewMode.STAGGERED_3
    }

    /**
     * A null isFavorite counts as false, so the first toggle sets it to true. The matching entry
     * in the shown list, found by id, gets the same value, and the change is then saved.
     */
    fun changeFavoriteState(imageModel: ImageModel) {
        viewModelScope.launch {
            // Thay đổi trạng thái của item
            imageModel.isFavorite = !(imageModel.isFavorite ?: false)

            // Logging analytics
            AnalyticsHelper.logFavorite(imageModel)
            (_images.value.find { it is ImageModel && it.id == imageModel.id } as ImageModel?)?.apply {
                isFavorite = imageModel.isFavorite
            }
            drawRepository.updateImage(imageModel)
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            // Only ApiSuccess responses change the list. Every other response type is ignored, so
            // the previous list stays on screen.
            drawRepository.getAllImage().collectLatest { response ->
                when (response) {
                    is ApiSuccess<List<ImageModel>> -> {
                        try {
                            val list = response.data.toMutableList()
                            // The order is randomized again on every successful emission, so the
                            // same data can appear in a different order.
                            list.shuffle()
                            getDataFromImageAndAlbum(list)
                        } catch (ex: Exception) {
                            CrashReporter.getInstance().recordException(ex)
                            ex.printStackTrace()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun getDataFromImageAndAlbum(imageModelList: List<ImageModel>) {
        viewModelScope.launch {
            // The whole list is replaced rather than merged, so collectors always receive a
            // complete new snapshot.
            _images.value = drawRepository.getImageWithAppendRecommendAlbum(imageModelList)
        }
    }

    fun updateCountImage(item: ImageModel) {
        viewModelScope.launch {
            // Only non-local images update the count. A null id is sent as 0.
            if (!item.isImageLocal) {
                drawRepository.updateCountImage(item.id?.toInt() ?: 0)
            }
        }
    }

}
