package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

/** A value of one of the filter sheet's groups (sample type, time, difficulty). */
interface BaseFilterState

/** Sort by time: the newest images first, or the oldest. */
enum class FilterByTimeState : BaseFilterState {
    NEWEST, OLDEST;

    companion object {
        /** The sheet's observer names the two buttons' states so. */
        val TimeLastedState = NEWEST
        val TimeOldestState = OLDEST
    }
}

/** Sort by difficulty: the easiest images first, or the hardest. */
enum class FilterByDifficultyState : BaseFilterState {
    EASIEST, HARDEST;

    companion object {
        val DifficultyNormalToHardState = EASIEST
        val DifficultyHardToNormalState = HARDEST
    }
}
