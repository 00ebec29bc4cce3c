/*
 * Loads one category's albums from DrawRepository into a state flow the tab observes, and flips an
 * image's favourite flag. loadAlbums collects getAllAlbumById: each ApiSuccess replaces the album
 * list, and the first result that is not an AdjustingState clears loading, which starts as true.
 * changeFavoriteState flips the flag on the given model, copies it onto the matching image in
 * every loaded album, then saves the model through updateImage.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop

import androidx.lifecycle.viewModelScope
import apiresult.AdjustingState
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Albums of one category (Kpop, Marvel...) for the Kpop tab, with the loading flag of the first
 * answer and the favourite toggle of an image.
 */
class KpopVM(
    private val drawRepository: DrawRepository,
    val localRepository: LocalRepositoryImpl,
    val remoteRepository: RemoteRepositoryImpl
) : SecondaryViewModel() {
    private val albumsMutable = MutableStateFlow<List<AlbumWithImages>>(emptyList())
    val kpopAlbums: StateFlow<List<AlbumWithImages>> = albumsMutable.asStateFlow()
    private val loadingMutable = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = loadingMutable.asStateFlow()

    fun loadAlbums(idCategory: Long) {
        viewModelScope.launch {
            try {
                // collectLatest cancels the handling of an older result when a newer one arrives;
                // an exception from the flow is only printed, which leaves loading as it was.
                drawRepository.getAllAlbumById(idCategory).collectLatest { albums ->
                    if (albums is ApiSuccess) {
                        albumsMutable.value = albums.data
                    }
                    // loading stays true through AdjustingState results. Any other result clears
                    // it, so a failed load shows the previous list, or an empty one.
                    if (albums !is AdjustingState) loadingMutable.value = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun changeFavoriteState(model: ImageModel) {
        viewModelScope.launch {
            // A null flag counts as false, so it becomes true on the first toggle.
            model.isFavorite = !(model.isFavorite ?: false)
            for (album in albumsMutable.value) {
                // In each album only the first image with the same id gets the new flag, so the
                // shown lists match the model without being reloaded.
                album.images.firstOrNull { it.id == model.id }?.isFavorite = model.isFavorite
            }
            drawRepository.updateImage(model)
        }
    }
}
