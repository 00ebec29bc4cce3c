/*
 * Fetches the image list of the album whose id is hard-coded as 26; callers cannot choose another
 * album.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse

class ImageTrendingListImage(
    private val impl: ApiRepositoryImpl,
) {

    suspend operator fun invoke() : List<ImageResponse> {
        return impl.retrofit.getAlbumImageById(26)
    }
}
