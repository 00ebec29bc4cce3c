/*
 * Callback for the category filter dialog: it widens the paging limit so the next load reaches the
 * given start position, keeps only the chosen albums in categoryList, and reloads from the first
 * page.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import com.example.dr1_draw_sketch.screen.home.BehaviourRecyclerView

class TotalFragmentFilterDialogFragment1(private val fragment: TotalFragment) :
    Function2<Int, List<Int>, Unit> {
    override fun invoke(start: Int, selectedCategoryIds: List<Int>) {
        // Example with pagingRequest.start 5: start 10 gives index 6 (one extra below 40), start
        // 45 gives 40; a null start throws.
        val index = if (start < 40) {
            start - fragment.totalVm.pagingRequest.start!! + 1
        } else {
            start - fragment.totalVm.pagingRequest.start!!
        }

        val limit = fragment.totalVm.pagingRequest.limit!!
        // The limit never shrinks: with limit 20, index 6 keeps 20 while index 40 raises it to 40.
        fragment.totalVm.pagingRequest.limit = if (index < limit) {
            limit
        } else {
            index
        }

        // The chosen categories are put first in the album order (sortListCategory), then the
        // list reloads.
        fragment.totalVm.categoryList.value =
            fragment.totalVm.albumListFlow.value.filter { selectedCategoryIds.contains(it.album.id) }
        fragment.totalVm.fetchCategory(BehaviourRecyclerView.FIRST_TIME)
    }
}
