/*
 * Passes the album id to retrofit.getAlbumImageById and returns its image list unchanged.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse

internal suspend fun ApiRepositoryImpl.fetchAllImageByIdAlbum(id: Long): List<ImageResponse> =
    retrofit.getAlbumImageById(id)
