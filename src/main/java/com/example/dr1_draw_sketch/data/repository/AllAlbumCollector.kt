/*
 * Collects a stream of album-list API results and keeps the data from successful results in the
 * shared reference cell.
 */
package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import apiresult.ApiResult
import apiresult.ApiSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class AllAlbumCollector(private val result: Ref.ObjectRef<List<AlbumWithImages>?>) :
    FlowCollector<ApiResult<List<AlbumWithImages>>> {
    override suspend fun emit(value: ApiResult<List<AlbumWithImages>>) {
        // Each success replaces the previous value, and failures are skipped silently, so the
        // caller cannot tell "no success" from a null starting value.
        if (value is ApiSuccess) {
            result.element = (value as ApiSuccess<List<AlbumWithImages>>).data
        }
    }
}
