package com.example.dr1_draw_sketch.data.repository

import apiresult.ApiError
import apiresult.ApiResult
import apiresult.ApiSuccess
import kotlinx.coroutines.flow.FlowCollector

// Forwards successful results and replaces any other result with a generic error
internal class AlbumImageCollector<T>(
    private val flow: FlowCollector<ApiResult<T>>
) : FlowCollector<ApiResult<T>> {
    /**
     * Only success keeps its payload; every other result reaches the collector as one uniform
     * error.
     */
    override suspend fun emit(value: ApiResult<T>) {
        when (value) {
            is ApiSuccess -> {
                flow.emit(ApiSuccess(value.data))
            }
            else -> {
                // The original error's cause and message are dropped, so downstream sees only
                // "Error".
                flow.emit(ApiError(Exception("Error")))
            }
        }
    }
}
