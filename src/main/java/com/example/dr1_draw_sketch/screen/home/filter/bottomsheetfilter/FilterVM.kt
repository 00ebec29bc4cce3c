package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.screen.home.FilterNoneState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds one selection per filter group. The mutable flows are public, so views write them
 * directly, and only progress has a setter.
 */
class FilterVM : SecondaryViewModel() {
    /**
     * Category starts at FilterNoneState, while the time and difficulty groups start at NEWEST and
     * EASIEST.
     */
    val mutableCategory = MutableStateFlow<BaseFilterState>(FilterNoneState)
    val category = mutableCategory.asStateFlow()

    val mutableProgressState = MutableStateFlow(FilterProgressState.ALL)
    val progressState = mutableProgressState.asStateFlow()

    val mutableTimeFilter = MutableStateFlow<BaseFilterState>(FilterByTimeState.NEWEST)
    val timeFilter = mutableTimeFilter.asStateFlow()

    val mutableDifficultyFilter =
        MutableStateFlow<BaseFilterState>(FilterByDifficultyState.EASIEST)
    val difficultyFilter = mutableDifficultyFilter.asStateFlow()

    fun setProgressState(progressState: FilterProgressState) {
        mutableProgressState.value = progressState
    }
}
