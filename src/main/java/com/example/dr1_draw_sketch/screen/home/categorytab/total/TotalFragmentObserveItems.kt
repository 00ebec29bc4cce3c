/*
 * Mirrors the view model's item flow into the adapter, redrawing the whole list on every emission.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import kotlinx.coroutines.flow.collectLatest

suspend fun TotalFragment.observeItems() {
    getTotalVm().items.collectLatest {
        with(adapter) {
            items = it.toMutableList()
            notifyDataSetChanged()
        }
    }
}
