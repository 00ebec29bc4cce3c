/*
 * Holds one anime album screen's data. initAlbum publishes the album and starts collecting the
 * album's images from the local repository into characters. changePremiumState clears an image's
 * premium flag in place and saves it through the draw repository.
 */
package com.example.dr1_draw_sketch.screen.animealbum

import androidx.lifecycle.viewModelScope
import apiresult.ApiSuccess
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * One anime album: its header model and its characters (the album's images from the local
 * store), and the unlock of a premium character after a rewarded ad.
 */
class AnimeAlbumVM(
    private val drawRepository: DrawRepository,
    private val localRepository: LocalRepositoryImpl,
    val remoteRepository: RemoteRepositoryImpl
) : SecondaryViewModel() {
    /**
     * replay = 1 keeps the latest album for a collector that subscribes after initAlbum.
     */
    private val animeAlbumMutable = MutableSharedFlow<AnimeAlbumModel>(replay = 1)
    val animeAlbum: SharedFlow<AnimeAlbumModel> = animeAlbumMutable.asSharedFlow()
    private val charactersMutable = MutableStateFlow<List<ImageModel>>(emptyList())
    val characters: StateFlow<List<ImageModel>> = charactersMutable.asStateFlow()

    fun initAlbum(album: AnimeAlbumModel) {
        animeAlbumMutable.tryEmit(album)
        viewModelScope.launch {
            localRepository.getImageByAnimeAlbum(album).collectLatest { result ->
                if (result is ApiSuccess) {
                    // Each success replaces the list, null data empties it, and any other result
                    // leaves it as it was.
                    charactersMutable.value = result.data ?: emptyList()
                }
            }
        }
    }

    fun changePremiumState(image: ImageModel) {
        viewModelScope.launch {
            // The flag is cleared on the shared instance, so every list holding this image already
            // sees it unlocked before the save.
            image.isPremium = false
            charactersMutable.value = charactersMutable.value.toList()
            drawRepository.updateImage(image)
        }
    }
}
