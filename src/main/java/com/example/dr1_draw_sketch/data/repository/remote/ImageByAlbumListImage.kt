/*
 * Fetches the raw image list for an album by converting the album's id to Long and passing it to
 * getAlbumImageById.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse

class ImageByAlbumListImage(
    private val impl: ApiRepositoryImpl,
    private val album: AlbumModel
) {

    suspend operator fun invoke() : List<ImageResponse> {
        return impl.retrofit.getAlbumImageById(album.id.toLong())
    }
}
