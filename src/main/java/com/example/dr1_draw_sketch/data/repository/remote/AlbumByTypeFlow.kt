package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.AlbumModel
import kotlinx.coroutines.flow.FlowCollector
import apiresult.AdjustingState
import apiresult.ApiResult as ApiResponseBuffer
import apiresult.ApiSuccess

// Emits the loading state first, then an empty successful result.
internal suspend fun FlowCollector<ApiResponseBuffer<List<AlbumModel>>>.emitAlbumByType() {
    // Goes first so collectors always show loading before any result arrives.
    emit(AdjustingState)

    // Always empty, so collectors receive ApiSuccess with no albums.
    val albumByType = listOf<AlbumModel>()

    emit(ApiSuccess(albumByType))
}
