package com.example.dr1_draw_sketch.screen.home.categorytab.total

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun setupObserverState1(fragment: TotalFragment) {
    // Collectors are cancelled below STARTED and relaunched on each restart.
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { fragment.totalVm.imageList.collect(TotalObserver1(fragment)) }
        launch { fragment.totalVm.imageTagList.collect(TotalObserver2(fragment)) }
        launch { fragment.totalVm.tagsWithFavoriteFirst.collect(TotalObserver3(fragment)) }

        launch { fragment.totalVm.trendingImages.collectLatest(TrendingImagesCollector(fragment)::emit) }

        // collect category dialog
        launch {
            fragment.homeVm.query.collectLatest { dialogId ->
                if (dialogId == fragment::class.java.simpleName) {
                    val dialog =
                        CategoryFilterDialog(
                            fragment.totalVm.categories.value,
                            TotalFilterDialogListener(fragment)
                        )
                    dialog.show(fragment.parentFragmentManager, "CategoryFilterDialogFragment")
                    // Clearing the query lets the same dialog id be requested again, and stops a
                    // restarted collection from reopening the dialog with a stale id.
                    fragment.homeVm.mutableQuery.value = ""
                }
            }
        }

        // set image adapter
        launch {
            fragment.totalVm.items.collectLatest { itemList ->
                with(fragment.adapter) {
                    items = itemList.toMutableList()
                    notifyDataSetChanged()
                }
            }
        }

        launch {
            fragment.totalVm.categories.collectLatest {
                // Every categories emission re-enables selection; its value is ignored.
                fragment.totalVm.setSelectionActive(true)
            }
        }
    }
}
