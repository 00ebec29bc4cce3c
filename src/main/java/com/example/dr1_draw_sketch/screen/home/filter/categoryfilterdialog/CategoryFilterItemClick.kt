/*
 * Handles a tap on a category row. It sends an analytics event, writes the same event to the log
 * from a coroutine, and then flips the tapped category's isSelected flag.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import android.os.Bundle
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import dev.norletor.haki.extension.launchInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.n0
import tracking.AnalyticsProvider

class CategoryFilterItemClick(private val fragment: CategoryFilterDialogFragment) :
    Function1<CategoryFilterModel, Unit> {
    override fun invoke(categoryFilter: CategoryFilterModel) {
        // The event name and the valueFilter key are the same as in the log call below, so both
        // records match.
        AnalyticsProvider.getAnalytics().logEvent(
            "scHome_Filter_category_Select",
            Bundle().apply { putString("valueFilter", categoryFilter.categoryName.orEmpty()) })


        // The Bundle is built inside the coroutine, so the log call does not hold up the tap
        // handler.
        CoroutineScope(n0.c).launchInScope {
            fragment.trackHandleClick("scHome_Filter_category_Select", Bundle().apply {
                putString("valueFilter", categoryFilter.categoryName.orEmpty())
            })
        }


        // Toggles the selection of the clicked category
        fragment.viewModel.categories.value.find { it.id == categoryFilter.id }?.also { selectedItem ->
            val selectedCategories = fragment.viewModel.categories.value.find {
                // This second lookup by the same id finds the item already found; !! throws if its
                // isSelected is null, and a tap on an id not in the list changes nothing.
                it.id == categoryFilter.id
            }?.isSelected!!
            // The found item is changed in place; no new list is assigned to the categories
            // here.
            selectedItem.isSelected = !selectedCategories
        }
    }
}
