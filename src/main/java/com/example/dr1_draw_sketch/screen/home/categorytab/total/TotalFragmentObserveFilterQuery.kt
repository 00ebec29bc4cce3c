package com.example.dr1_draw_sketch.screen.home.categorytab.total

import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterDialogFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Opens the category filter dialog when the home screen's filter icon names this tab in
 * HomeVM.query; the confirmed categories go first in the list (TotalFragmentFilterDialogFragment1).
 */
suspend fun TotalFragment.observeFilterQuery() {
    homeVm.query.collectLatest { dialogId ->
        if (dialogId == this@observeFilterQuery::class.java.simpleName) {
            val dialog =
                CategoryFilterDialogFragment(
                    totalVm.categoryListFlow.value.map { it.album.id.toString() }
                ) { _, ids -> TotalFragmentFilterDialogFragment1(this@observeFilterQuery).invoke(0, ids.map { it.toInt() }) }
            dialog.show(parentFragmentManager, "CategoryFilterDialogFragment")
            // Clearing the query lets the same dialog id be requested again, and stops a
            // restarted collection from reopening the dialog with a stale id.
            homeVm.mutableQuery.value = ""
        }
    }
}
