package com.example.dr1_draw_sketch.screen.home.categorytab.total

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun setupObserverState1(fragment: TotalFragment) {
    // Collectors are cancelled below STARTED and relaunched on each restart.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { fragment.observeCategories() }
        launch { fragment.observeLoadingState() }
        launch { fragment.observeFilterQuery() }
        launch { fragment.totalVm.trendingListFlow.collectLatest { fragment.updateTrendingImages(it) } }
        launch {
            fragment.totalVm.animeAlbumListFlow.collectLatest {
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
