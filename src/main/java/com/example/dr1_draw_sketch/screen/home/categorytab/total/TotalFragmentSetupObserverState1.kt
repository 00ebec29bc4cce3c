/*
 * Connects a TotalFragment's view to its view models while the view is at least STARTED, with each
 * collector in its own coroutine. Category, loading, trending, album and event data flow into the
 * fragment and its adapter. A query value from the home view model also acts as a request to open
 * the category filter dialog.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun setupObserverState1(fragment: TotalFragment) {
    // This call suspends the caller until the view is destroyed, and it cancels and relaunches
    // every child collector as the view leaves and re-enters STARTED.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { fragment.observeCategories() }
        launch { fragment.observeLoadingState() }

        launch { fragment.totalVm.trendingListFlow.collectLatest { fragment.updateTrendingImages(it) } }

        // collect category dialog
        launch {
            fragment.homeVm.query.collectLatest { dialogId ->
                if (dialogId == fragment::class.java.simpleName) {
                    val dialog =
                        CategoryFilterDialogFragment(
                            fragment.totalVm.categoryListFlow.value.map { it.album.id.toString() }
                        ) { _, ids -> TotalFragmentFilterDialogFragment1(fragment).invoke(0, ids.map { it.toInt() }) }
                    dialog.show(fragment.parentFragmentManager, "CategoryFilterDialogFragment")
                    // Clearing the query means it no longer matches this fragment's name, so a
                    // later collection does not reopen the dialog for the same request.
                    fragment.homeVm.mutableQuery.value = ""
                }
            }
        }

        launch {
            fragment.totalVm.animeAlbumListFlow.collectLatest {
                // The adapter gets its own ArrayList copy, and notifyDataSetChanged redraws every
                // item; the events collector below works the same way.
                fragment.adapter.animeAlbums = ArrayList(it)
                fragment.adapter.notifyDataSetChanged()
            }
        }

        launch {
            fragment.totalVm.homeEventListFlow.collectLatest {
                fragment.adapter.events = ArrayList(it)
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
