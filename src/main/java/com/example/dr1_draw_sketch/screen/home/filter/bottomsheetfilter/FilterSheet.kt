package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.BottomsheetFilterBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The home screen's filter sheet (bottomsheet_filter): sample type, drawing progress, time and
 * difficulty. The choices are a draft in the sheet's own FilterVM, drawn by setupObserverState and
 * set by FilterClickListener; Apply copies them to the activity's FilterVM, and Cancel leaves that
 * one as it was. No list reads the applied filter yet: the first commit names none, and ImageModel
 * has no sample-type or difficulty field. (BottomSheetFilterDialogFragment.kt is an older copy of
 * this sheet whose rows match no layout; it stays out of the build.)
 */
class BottomSheetFilterDialogFragment : HiltBottomSheetFilterBase() {
    var binding: BottomsheetFilterBinding? = null

    /** The draft: a new sheet starts from the filter applied last. */
    val filterViewModel by viewModels<FilterVM>()

    /** The filter applied to the lists. */
    val appliedFilter by activityViewModels<FilterVM>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireActivity())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (savedInstanceState == null) appliedFilter.copyTo(filterViewModel)
        val sheet = BottomsheetFilterBinding.inflate(inflater, container, false)
        binding = sheet
        // FilterClickListener's ids: 0, 4, 5 sample type; 6-9 progress; 1 and 12 time; 10, 11
        // difficulty; 2 apply; 3 cancel.
        listOf(
            sheet.rlTypeAll to 0, sheet.rlTypeColor to 4, sheet.rlTypeSketch to 5,
            sheet.tvProgress0 to 6, sheet.tvProgress2 to 7, sheet.tvProgress1 to 8, sheet.tvProgress3 to 9,
            sheet.rbTimeFirst to 12, sheet.rbTimeSecond to 1, sheet.rbDifficultyFirst to 10,
            sheet.rbDifficultySecond to 11, sheet.tvApply to 2, sheet.tvCancel to 3,
        ).forEach { (view, id) -> view.setOnClickListener(FilterClickListener(this, id)) }
        return sheet.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObserverState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Apply: the draft becomes the lists' filter. */
    fun applyFilter() = filterViewModel.copyTo(appliedFilter)

    private fun FilterVM.copyTo(target: FilterVM) {
        target.mutableCategory.value = category.value
        target.mutableProgressState.value = progressState.value
        target.mutableTimeFilter.value = timeFilter.value
        target.mutableDifficultyFilter.value = difficultyFilter.value
    }

    companion object {
        const val DEFAULT_STATE = 0

        fun newInstance() = BottomSheetFilterDialogFragment()
    }
}
