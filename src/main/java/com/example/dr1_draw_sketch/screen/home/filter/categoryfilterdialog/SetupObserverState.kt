/*
 * Keeps the category adapter in step with the view model by pushing each emitted list into the
 * adapter as a new mutable copy.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

suspend fun CategoryFilterDialogFragment.setupObserverState() {
    // This call suspends until the view lifecycle is destroyed, so callers must launch it in a
    // coroutine.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            viewModel.categories.collectLatest {
                adapter.items = it.toMutableList()
                // Every row is rebound because no diff is computed.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
