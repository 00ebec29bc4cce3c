/*
 * Copies server filter categories into CategoryFilterModel field for field, singly or as a list
 * kept in the same order.
 */
package com.example.dr1_draw_sketch.data.mapper

import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.data.model.api.response.CategoryFilterResponse

/** Server filter categories to the filter list's models. */
class CategoryFilterMapper {
    /**
     * isSelected keeps its default of false.
     */
    fun mapToCategoryFilter(category: CategoryFilterResponse) =
        CategoryFilterModel(category.id, category.categoryName, category.iconRemote)

    fun mapFromListApiToListLocal(categories: List<CategoryFilterResponse>) = categories.map(::mapToCategoryFilter)
}
