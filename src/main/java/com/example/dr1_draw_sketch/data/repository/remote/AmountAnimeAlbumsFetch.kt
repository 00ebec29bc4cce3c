/*
 * Returns retrofit.countAnimeAlbums's AmountServer as is, with no error handling here.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.AmountServer

internal suspend fun ApiRepositoryImpl.fetchAmountAnimeAlbums(): AmountServer =
    retrofit.countAnimeAlbums()
