package com.example.dr1_draw_sketch.screen.listimage

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import apiresult.ApiSuccess

/**
 * Loads the images of the album: the local ones first, then the remote ones
 * when the local list is empty or has 5 images or fewer
 */
fun ListImageVM.fetchImageByCategory(albumWithImages: AlbumWithImages) {
    viewModelScope.launch {
        // Albums -1 and 9999 already carry their images
        if (albumWithImages.album.id == -1 || albumWithImages.album.id == 9999) {
            // When these albums carry no images, they fall through to the local and remote load
            // below.
            val listInsert = albumWithImages.images
            if (!listInsert.isNullOrEmpty()) {
                mutableListImage.value = albumWithImages.images.orEmpty()
                return@launch
            }
        }
        // Load the images of the album
        localRepository.getImageByAlbum(albumWithImages.album).collectLatest { resultLocal ->
            when (resultLocal) {
                is ApiSuccess -> {
                    mutableListImage.value = resultLocal.data.images
                    // The same as size > 5: with 0 to 5 local images the remote album is fetched
                    // (5 fetches, 6 stops).
                    if (resultLocal.data.images.isNotEmpty() && resultLocal.data.images.size > 5) return@collectLatest
                    // Each new local emission cancels this remote collection and starts it again.
                    remoteRepository.getImageByAlbum(albumWithImages.album).collectLatest { resultRemote ->
                        when (resultRemote) {
                            is ApiSuccess -> {
                                // Remote replaces the list only when strictly larger: 4 local and
                                // 4 remote keeps the local list and saves nothing. On failure the
                                // list keeps its last value.
                                if(resultRemote.data.images.size > mutableListImage.value.size){
                                    // Save the remote album into Room
                                    localRepository.insertAlbumImage(resultRemote.data)
                                    mutableListImage.value = resultRemote.data.images
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }
                else -> {

                }
            }
        }
    }
}
