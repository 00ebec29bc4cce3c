/*
 * Loads the albums for one album id from DrawRepository into state flows for the screen, and
 * toggles an image's favorite flag. fetchAlbum runs one collection on the IO dispatcher, replacing
 * any earlier one. changeFavoriteState updates the flag on the model and in imagesState before
 * saving it.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import crash.CrashReporter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import apiresult.ApiSuccess

class CartoonVM(private val drawRepository: DrawRepository) : SecondaryViewModel() {

    private val imagesState = MutableStateFlow<List<ImageModel>>(emptyList())

    private val albumsState = MutableStateFlow<List<AlbumWithImages>>(emptyList())
    val albums = albumsState.asStateFlow()


    /**
     * Starts at 0 and is kept between calls, so fetchAlbum(null) reloads the last id it was given,
     * or 0 if none was ever given.
     */
    private var albumId: Long = 0L

    private var fetchJob: Job? = null

    private val loadingState = MutableStateFlow(true)
    val isLoading = loadingState.asStateFlow()

    fun fetchAlbum(id: Long?) {
        if (id != null) {
            albumId = id
        }
        // Cancelling the previous job first means only one repository collection writes to the
        // state flows at a time.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.IO) {

            try {
                drawRepository.getAllAlbumById(albumId).collectLatest { state ->

                    if (state is ApiSuccess) {
                        albumsState.value = state.data

                        val listBuilder = mutableListOf<ImageModel>()
                        state.data.forEach {
                            listBuilder.addAll(it.images)
                        }
                        imagesState.value = listBuilder.toList()
                    }
                    // Runs on every emission, not only on ApiSuccess, so a non-success state still
                    // ends loading.
                    loadingState.value = false
                }
            } catch (cancellation: CancellationException) {
                // Rethrown so that cancellation by the next fetchAlbum call or by viewModelScope
                // ends the coroutine and is not recorded as a crash.
                throw cancellation
            } catch (exception: Exception) {
                exception.printStackTrace()
                CrashReporter.getInstance().recordException(exception)
            }
        }
    }


    fun changeFavoriteState(model: ImageModel) {
        viewModelScope.launch {
            // A null flag counts as false, so null becomes true.
            val oldIsFavorite = model.isFavorite ?: false
            val newIsFavorite = !oldIsFavorite
            model.isFavorite = newIsFavorite

            imagesState.value.find{
                it.id == model.id
            }?.isFavorite = model.isFavorite
            drawRepository.updateImage(model)
        }
    }
}
