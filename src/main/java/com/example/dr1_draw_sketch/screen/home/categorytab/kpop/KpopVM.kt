package com.example.dr1_draw_sketch.screen.home.categorytab.kpop

import androidx.lifecycle.viewModelScope
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import crash.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The albums of one category (Kpop, Marvel) with their images, and their favourite marks. */
class KpopVM(
    private val drawRepository: DrawRepository,
    private val localRepositoryImpl: LocalRepositoryImpl,
    private val remoteRepositoryImpl: RemoteRepositoryImpl,
) : SecondaryViewModel() {

    private val albumsState = MutableStateFlow<List<AlbumWithImages>>(emptyList())
    val kpopAlbums = albumsState.asStateFlow()

    private val loadingState = MutableStateFlow(true)
    val loading = loadingState.asStateFlow()

    private var loadJob: Job? = null

    /** Loads the albums of category [id]; a reload replaces the previous collection. */
    fun loadAlbums(id: Long) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                drawRepository.getAllAlbumById(id).collectLatest { state ->
                    if (state is ApiSuccess) albumsState.value = state.data
                    loadingState.value = false
                }
            } catch (exception: Exception) {
                CrashReporter.getInstance().recordException(exception)
                loadingState.value = false
            }
        }
    }

    /** Flips the image's favourite mark and stores it. */
    fun changeFavoriteState(model: ImageModel) {
        viewModelScope.launch {
            model.isFavorite = model.isFavorite != true
            drawRepository.updateImage(model)
        }
    }
}
