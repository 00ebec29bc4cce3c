/*
 * Copies an edited category's selection flag onto the entry with the same id in a shared list
 * reference.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import kotlin.jvm.internal.Ref

internal class CategorySelectionUpdater(private val categories: Ref.ObjectRef<List<CategoryFilterModel>>) : (CategoryFilterModel) -> Unit {
    override fun invoke(updatedCategory: CategoryFilterModel) {
        val target = categories.element
            .firstOrNull { it.id == updatedCategory.id }
        // No matching id means nothing changes.
        target?.isSelected = updatedCategory.isSelected
    }
}
