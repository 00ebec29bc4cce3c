/*
 * Collects album lists from the view model into the adapter.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import com.example.dr1_draw_sketch.setup.AppPreferences
import kotlinx.coroutines.flow.collectLatest

suspend fun TotalFragment.observeCategories() {
    totalVm.albumListFlow.collectLatest {
        // Each emission ends a pull-to-refresh, so the spinner stops once new albums arrive.
        binding.swipeLayout.isRefreshing = false
        with(adapter) {
            albums = ArrayList(it)
            notifyDataSetChanged()
        }
        adapter.footerLimit = AppPreferences.countAllCategories

    }
}
