/*
 * Holds the search screen's state: recommendation tags, the full image list, the typed query and
 * the filtered results, each exposed as a read-only StateFlow. fetchData loads the tags from the
 * remote repository and collects images from the draw repository. Each successful image load and
 * each text change reruns the same case-insensitive substring filter. Favourite toggles patch both
 * lists in place and persist the item.
 */
package com.example.dr1_draw_sketch.screen.home.search

import analytics.AnalyticsHelper
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import apiresult.ApiSuccess
import timber.log.Timber

class SearchVM(
    val drawRepository: DrawRepository,
    val remoteRepository: RemoteRepositoryImpl,
) : SecondaryViewModel() {
    /**
     * Default tags shown until fetchData replaces them.
     */
    private val _recommendations = MutableStateFlow<List<String>>(listOf("Luffy","Anime","Jujutsu kaisen","Goku","Kpop","Messi"))
    val recommendationsFlow: StateFlow<List<String>> = _recommendations.asStateFlow()
    private val _filteredImages = MutableStateFlow<List<ImageModel>>(emptyList())
    val filteredImagesFlow: StateFlow<List<ImageModel>> = _filteredImages.asStateFlow()
    private val _allImages = MutableStateFlow<List<ImageModel>>(emptyList())
    private val _query = MutableStateFlow("")
    val queryFlow: StateFlow<String> = _query.asStateFlow()

    fun onSearchTextChanged(newText: String) {
        _query.value = newText
        // The filter reads queryFlow, which already holds newText. For example, the query "go"
        // matches the keyword "Goku" after lowercasing. An image whose categoryName and keyword
        // are both null never matches, even for an empty query.
        val filtered = _allImages.value.filter { image ->
            val matchCategory =
                image.categoryName?.lowercase()?.contains(queryFlow.value.lowercase()) == true
            val matchKeyword =
                image.keyword?.lowercase()?.contains(queryFlow.value.lowercase()) == true
            matchCategory || matchKeyword
        }
        _filteredImages.value = filtered
    }
    /** A search started from a recommendation tag: the same filter as typed text. */
    fun search(text: String) = onSearchTextChanged(text)

    /** The results, under the name the screen's list collector reads. */
    val filteredImages: StateFlow<List<ImageModel>> get() = filteredImagesFlow

    fun favouriteImage(item: ImageModel) {
        viewModelScope.launch {
            // A null isFavorite counts as false, so the first toggle sets it to true.
            item.isFavorite = item.isFavorite != true
            AnalyticsHelper.logFavorite(item)
            // Sets the flag on the entries with the same id inside the current lists; no new list
            // is assigned to either flow.
            _allImages.value.find { it.id == item.id }?.isFavorite = item.isFavorite
            _filteredImages.value.find { it.id == item.id }?.isFavorite = item.isFavorite
            drawRepository.updateImage(item)
        }
    }
    fun fetchData() {
        viewModelScope.launch {
            Timber.tag("Searchh").e("Start get data")
            // A remote config sync runs only when the cached recommendation list is empty, and its
            // result is used even if it is still empty.
            if (remoteRepository.searchRecommendation.isNotEmpty()) {
                _recommendations.value = remoteRepository.searchRecommendation
            } else {
                remoteRepository.syncDataRemoteConfig()
                _recommendations.value = remoteRepository.searchRecommendation
            }

            // Each ApiSuccess filters the new images with the query the input still shows.
            // Other results keep the previous lists.
            drawRepository.getAllImage().collectLatest { result ->
                when (result) {
                    is ApiSuccess -> {
                        _allImages.value = result.data
                        onSearchTextChanged(_query.value)
                    }

                    else -> {}
                }
            }
        }
    }
    fun updateCountImage(item: ImageModel) {
        viewModelScope.launch {
            // Only non-local images are counted, and a null id is sent as 0.
            if (!item.isImageLocal) drawRepository.updateCountImage(item.id ?: 0)
        }
    }
}
