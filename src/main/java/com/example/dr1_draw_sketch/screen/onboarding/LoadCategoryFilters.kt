/*
 * Fills a shared category list reference from the repository's category filter flow.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collect
import apiresult.ApiSuccess

internal suspend fun OnboardingLastFragment.loadCategoryFilters(categories: Ref.ObjectRef<List<CategoryFilterModel>>) {
    drawRepository.getCategoryFilterFlow().collect { result ->
        if (result is ApiSuccess) {
            categories.element = result.data
        }
    }
}
