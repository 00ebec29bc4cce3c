/*
 * Checks that BottomSheetFilterDialogFragment edits its own filterViewModel and hands its choices
 * to the host's FilterVM only when Apply is tapped. Cancel closes the sheet and leaves the applied
 * values unchanged. applied reads the host-scoped FilterVM afresh on each use. choices flattens
 * its category, progress, time and difficulty values into one list, so whole states compare at
 * once. The applied defaults are no category, all progress, newest and easiest.
 */
package com.example.dr1_draw_sketch.screen.home.filter

import androidx.lifecycle.ViewModelProvider
import com.example.dr1_draw_sketch.ScreenHost
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.screen.home.ColorScreen
import com.example.dr1_draw_sketch.screen.home.FilterNoneState
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.BottomSheetFilterDialogFragment
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.FilterByDifficultyState
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.FilterByTimeState
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.FilterVM
import com.example.dr1_draw_sketch.start.startProcess
import com.example.dr1_draw_sketch.until
import com.norletor.ar.drawing.drawsketch.paint.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterSheetTest {
    private val server = startProcess()

    @After
    fun tearDown() = server.stop()

    private val host by lazy { ScreenHost.open(R.id.homeFragment) }
    /**
     * Each read asks the host's ViewModelStore, which hands back the same FilterVM every time, so
     * this reads the filter the home lists share.
     */
    private val applied get() = ViewModelProvider(host)[FilterVM::class.java]

    private fun open() = BottomSheetFilterDialogFragment.newInstance().also {
        // Shown on the current screen's child fragment manager. The wait for its view ensures the
        // sheet is laid out before the test reaches binding.
        it.show(host.current.childFragmentManager, "")
        until { it.view != null }
    }

    private fun FilterVM.choices() = listOf(category.value, progressState.value, timeFilter.value, difficultyFilter.value)

    @Test
    fun applyHandsTheChoicesToTheListsFilterAndCancelLeavesIt() {
        assertEquals(listOf(FilterNoneState, FilterProgressState.ALL, FilterByTimeState.NEWEST, FilterByDifficultyState.EASIEST), applied.choices())
        var sheet = open()
        sheet.binding!!.apply {
            rlTypeColor.performClick()
            tvProgress2.performClick()
            rbTimeSecond.performClick()
            rbDifficultySecond.performClick()
        }
        val chosen = listOf(ColorScreen.instance, FilterProgressState.DRAWING, FilterByTimeState.OLDEST, FilterByDifficultyState.HARDEST)
        assertEquals(chosen, sheet.filterViewModel.choices())
        // Before Apply, the host's filter still has no category, even though the sheet already
        // holds the new choices.
        assertEquals(FilterNoneState, applied.category.value)
        sheet.binding!!.tvApply.performClick()
        until { !sheet.isAdded }
        assertEquals(chosen, applied.choices())

        // the next sheet starts from the applied filter; Cancel drops its changes
        sheet = open()
        // Waits for the reopened sheet to show the applied OLDEST and HARDEST choices before
        // changing them.
        until { sheet.binding!!.rbTimeSecond.isChecked && sheet.binding!!.rbDifficultySecond.isChecked }
        sheet.binding!!.apply {
            rlTypeSketch.performClick()
            rbTimeFirst.performClick()
            tvCancel.performClick()
        }
        until { !sheet.isAdded }
        assertEquals(chosen, applied.choices())
    }
}
