/*
 * Turns each result whose success payload is an AlbumWithImages into a result carrying only its
 * image list, and forwards it to the wrapped collector.
 */
package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import apiresult.ApiError
import apiresult.ApiResult
import apiresult.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

// Unwraps the album's images on success; any other result becomes a generic error
internal class AnimeAlbumImageCollector<T>(
    private val flow: FlowCollector<ApiResult<List<ImageModel>>>
) : FlowCollector<ApiResult<T>> {
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiSuccess -> {
                // The cast throws ClassCastException when the success payload is any type other
                // than AlbumWithImages.
                val albumWithImages = value.data as AlbumWithImages
                flow.emit(ApiSuccess(albumWithImages.images))
            }
            else -> {
                // Failures and any other result types all lose their original cause here.
                flow.emit(ApiError(Exception("Error")))
            }
        }
    }
}
