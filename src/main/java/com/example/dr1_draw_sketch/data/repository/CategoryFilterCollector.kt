/*
 * Converts successful API results into CategoryFilterModel lists through the repository's mapper
 * and leaves each list in a shared reference cell for the caller.
 */
package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import apiresult.ApiResult
import apiresult.ApiSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryFilterCollector(
    private val result: Ref.ObjectRef<List<CategoryFilterModel>?>,
    private val repository: RemoteRepositoryImpl

    ) :
    FlowCollector<ApiResult<List<*>>> {
    override suspend fun emit(value: ApiResult<List<*>>) {
        // Other results are ignored, so once collection ends the cell holds the most recently
        // mapped list, or its starting value if no success came.
        if (value is ApiSuccess) {
            // Danh sách từ API được ánh xạ sang model cục bộ
            result.element = repository.categoryFilterMapper.mapFromListApiToListLocal(
                (value as ApiSuccess<List<*>>).data as List<Nothing>
            )
        }
    }
}
