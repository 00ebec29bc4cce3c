/*
 * Keeps the image list carried by each successful API result in a shared reference cell and skips
 * all other results.
 */
package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.data.model.ImageModel
import apiresult.ApiResult
import apiresult.ApiSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class AllImageByIdAlbumCollector(private val result: Ref.ObjectRef<List<ImageModel>?>) :
    FlowCollector<ApiResult<List<ImageModel>>> {
    override suspend fun emit(value: ApiResult<List<ImageModel>>) {
        // A newer success overwrites an older one, and if there are no successes the cell keeps
        // its initial value.
        if (value is ApiSuccess) {
            result.element = (value as ApiSuccess<List<ImageModel>>).data
        }
    }
}
