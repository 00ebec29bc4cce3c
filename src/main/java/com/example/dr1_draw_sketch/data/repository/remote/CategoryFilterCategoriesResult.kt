/*
 * Fetches the category filter list through the retrofit service held by ApiRepositoryImpl and
 * returns the API response unchanged.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.CategoryFilterResponse

internal class CategoryFilterCategoriesResult(
    private val impl: ApiRepositoryImpl
) {

    suspend operator fun invoke() : List<CategoryFilterResponse> = impl.retrofit.getCategoryFilter()
}
