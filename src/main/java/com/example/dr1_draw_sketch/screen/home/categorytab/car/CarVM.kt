/*
 * Holds the car tab's album list and loading flag as read-only StateFlows backed by private
 * mutable flows. fetchAlbum launches a collection of the repository's album stream for one fixed
 * album id. Each emission may replace the list and always clears the loading flag.
 * changeFavoriteState flips an image's favorite flag, copies it to the matching images in the held
 * albums, logs it and persists it through the repository. Both run in viewModelScope, so they stop
 * when the ViewModel is cleared.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car

import analytics.AnalyticsHelper
import androidx.lifecycle.viewModelScope
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import crash.CrashReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CarVM(
    private val drawRepository: DrawRepository) : SecondaryViewModel() {
    /**
     * Starts empty, so observers see no albums until the first successful emission.
     */
    private val albumsMutable: MutableStateFlow<List<AlbumWithImages>> = MutableStateFlow(
        emptyList()
    )
    val albums: StateFlow<List<AlbumWithImages>> = albumsMutable.asStateFlow()
    /**
     * Starts true and only ever moves to false, on the first emission.
     */
    private val loadingMutable: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = loadingMutable.asStateFlow()



    fun fetchAlbum() {
        viewModelScope.launch {
            try {
                // collectLatest keeps collecting for as long as the repository flow emits, so
                // later emissions keep replacing the list.
                drawRepository.getAllAlbumById(20L).collectLatest { albums ->
                    if (albums is ApiSuccess) {
                        albumsMutable.value = albums.data
                    }
                    // Set outside the success check, so a non-success result also ends loading but
                    // leaves the previous list in place.
                    loadingMutable.value = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().recordException(e)
            }
        }
    }

    fun changeFavoriteState(model: ImageModel) {
        viewModelScope.launch {
            // A null flag counts as false, so the first toggle of a null flag makes it true.
            model.isFavorite = !(model.isFavorite ?: false)
            // Only the first image with a matching id in each album is updated, in place, without
            // assigning a new list.
            for (albumModel in albumsMutable.value) {
                val newModel = albumModel.images.firstOrNull { it.id == model.id }
                newModel?.isFavorite = model.isFavorite
            }
            AnalyticsHelper.logFavorite(model)
            // Persisted after logging, using the already toggled value.
            drawRepository.updateImage(model)
        }
    }
}
