/*
 * Requests the home category page for the one PagingRequest given at construction; every invoke
 * repeats that same paging request through impl.retrofit.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.request.PagingRequest
import com.example.dr1_draw_sketch.data.model.api.response.CategoryHomeResponse

class CategoryHomeResponseCall(
    private val impl: ApiRepositoryImpl,
    private val pagingRequest: PagingRequest,
) {

    suspend operator fun invoke() : CategoryHomeResponse = impl.retrofit.getCategoryHome(pagingRequest)
}
