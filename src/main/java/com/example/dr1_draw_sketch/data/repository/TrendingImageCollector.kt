/*
 * Writes the image list from successful results into a shared Ref.ObjectRef, so any code holding
 * the same reference can read it. Other results leave the stored value unchanged.
 */
package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.data.model.ImageModel
import apiresult.ApiResult
import apiresult.ApiSuccess
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Stores the images of a successful result; other results are ignored
internal class TrendingImageCollector(
    private val result: Ref.ObjectRef<List<ImageModel>>
) : FlowCollector<ApiResult<List<ImageModel>>> {
    override suspend fun emit(value: ApiResult<List<ImageModel>>) {
        when (value) {
            is ApiSuccess -> {
                // Each success overwrites the earlier value, so after several emissions only the
                // last list remains.
                result.element = value.data
            }
            else -> {}
        }
    }

}
