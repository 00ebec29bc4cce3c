package com.example.dr1_draw_sketch.screen.home.categorytab.total

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentTotalBinding

/**
 * Pull to refresh on the Total tab: reloads the home lists from the first page. The spinner stops
 * when the categories arrive (observeCategories).
 */
class SwipeRefreshListener(
    private val fragment: TotalFragment,
    private val binding: FragmentTotalBinding,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        binding.swipeLayout.isRefreshing = true
        fragment.totalVm.loadHome(true)
    }
}
