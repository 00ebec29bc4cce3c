/*
 * Fetches an anime album's images through the same album-image endpoint used for regular albums.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse

class ImageByAnimeAlbumListImage(
    private val impl: ApiRepositoryImpl,
    private val animeAlbum: AnimeAlbumModel
) {

    suspend operator fun invoke() : List<ImageResponse> {
        // The !! throws NullPointerException before any request is sent when albumId is null.
        return impl.retrofit.getAlbumImageById(
            animeAlbum.albumId!!.toLong()
        )
    }
}
