package com.example.dr1_draw_sketch.screen.home.categorytab.total

import android.view.View
import kotlinx.coroutines.flow.collectLatest

suspend fun TotalFragment.observeLoadingState() {
    // binding throws if collection outlives the view that binding belongs to.
    totalVm.loadingFlow.collectLatest {
        if (it) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }
    }
}
