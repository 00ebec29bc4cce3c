/*
 * Returns retrofit.getAllAlbum's list as is; any thrown failure reaches the caller.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.AlbumModel

internal suspend fun ApiRepositoryImpl.fetchAllAlbum(): List<AlbumModel> =
    retrofit.getAllAlbum()
