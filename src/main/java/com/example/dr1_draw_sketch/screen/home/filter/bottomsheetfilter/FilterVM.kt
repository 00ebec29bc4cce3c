/*
 * Holds the bottom sheet's four filter selections as MutableStateFlows, each exposed read-only
 * through asStateFlow. They start at no category, ALL progress, NEWEST time and EASIEST
 * difficulty.
 */
package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.screen.home.FilterNoneState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FilterVM : SecondaryViewModel() {
    @JvmField
    val mutableCategory = MutableStateFlow<BaseFilterState>(FilterNoneState)
    val category = mutableCategory.asStateFlow()

    @JvmField
    val mutableProgressState = MutableStateFlow(FilterProgressState.ALL)
    val progressState = mutableProgressState.asStateFlow()

    @JvmField
    val mutableTimeFilter = MutableStateFlow<BaseFilterState>(FilterByTimeState.NEWEST)
    val timeFilter = mutableTimeFilter.asStateFlow()

    @JvmField
    val mutableDifficultyFilter =
        MutableStateFlow<BaseFilterState>(FilterByDifficultyState.EASIEST)
    val difficultyFilter = mutableDifficultyFilter.asStateFlow()

    /** The names the sheet's click listener and observer read. */
    @JvmField
    val mutableProgressFilter = mutableProgressState
    /**
     * These getters return the same StateFlow objects as category, timeFilter and
     * difficultyFilter, so collecting either name sees the same values.
     */
    val screenState get() = category
    val filterByTimeState get() = timeFilter
    val filterByDifficultyState get() = difficultyFilter

    /** What Apply handed to the home tabs' lists; null until the first Apply, so they keep the server's order. */
    val applied = MutableStateFlow<ImageFilter?>(null)

    /**
     * A value equal to the current one produces no new emission.
     */
    fun setProgressState(progressState: FilterProgressState) {
        mutableProgressState.value = progressState
    }
}
