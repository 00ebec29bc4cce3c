package com.example.dr1_draw_sketch.screen.home.categorytab.total

import com.example.dr1_draw_sketch.setup.AppPreferences
import kotlinx.coroutines.flow.collectLatest

suspend fun TotalFragment.observeCategories() {
    getTotalVm().categories.collectLatest {
        // Every emission ends pull-to-refresh, so the spinner stops even when the categories
        // arrive unchanged.
        binding!!.swipeLayout.isRefreshing = false
        with(adapter) {
            categories = it.toMutableList()
            notifyDataSetChanged()
        }
        adapter.countAllCategories = AppPreferences.countAllCategories

    }
}
