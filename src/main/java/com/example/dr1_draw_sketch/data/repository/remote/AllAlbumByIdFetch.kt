/*
 * Forwards the album id to retrofit.getAllAlbumById and returns that list unchanged, with no error
 * handling here.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.AlbumWithImageResponse

internal suspend fun ApiRepositoryImpl.fetchAllAlbumById(id: Long): List<AlbumWithImageResponse> =
    retrofit.getAllAlbumById(id)
