package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.BottomsheetFilterBinding
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.ColorScreen
import com.example.dr1_draw_sketch.screen.home.FilterNoneState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The home screen's filter sheet (bottomsheet_filter): sample type, drawing progress, time and
 * difficulty. The choices are a draft in the sheet's own FilterVM, drawn by setupObserverState and
 * set by FilterClickListener; Apply copies them to the activity's FilterVM, whose [FilterVM.applied]
 * the album tabs' lists read, and Cancel leaves that one as it was. The home filter icon opens the
 * sheet on those tabs (the Total tab answers with its category dialog). (BottomSheetFilterDialogFragment.kt
 * is an older copy of this sheet whose rows match no layout; it stays out of the build.)
 */
class BottomSheetFilterDialogFragment : HiltBottomSheetFilterBase() {
    var binding: BottomsheetFilterBinding? = null

    /** The draft: a new sheet starts from the filter applied last. */
    val filterViewModel by viewModels<FilterVM>()

    /** The filter applied to the lists. */
    val appliedFilter by activityViewModels<FilterVM>()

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

    /** Apply: the draft (read into [filter] by FilterClickListener) becomes the lists' filter. */
    fun applyFilter(filter: ImageFilter) {
        filterViewModel.copyTo(appliedFilter)
        appliedFilter.applied.value = filter
    }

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

/** The sheet's four choices as Apply hands them to the lists. */
data class ImageFilter(
    val sample: BaseFilterState,
    val progress: FilterProgressState,
    val time: BaseFilterState,
    val difficulty: BaseFilterState,
) {
    /**
     * Keeps the chosen sample type (a picture with paint colours is a colour sample, as in the
     * album list's difficulty) and drawing progress; then the easiest (sketches) or hardest (colour)
     * come first, each group by id, newest (highest) or oldest first.
     */
    fun images(list: List<ImageModel>) = list.filter {
        (sample == FilterNoneState || it.isSupportPaintColor == (sample == ColorScreen.INSTANCE)) &&
            (progress == FilterProgressState.ALL || (it.progress ?: FilterProgressState.TODO) == progress)
    }.sortedWith(
        compareBy<ImageModel> { it.isSupportPaintColor == (difficulty == FilterByDifficultyState.EASIEST) }
            .thenBy { (it.id ?: 0) * if (time == FilterByTimeState.NEWEST) -1 else 1 },
    )

    /** Each album with its images filtered; an album left with none is dropped. */
    fun albums(list: List<AlbumWithImages>) =
        list.map { AlbumWithImages(it.album, images(it.images)) }.filter { it.images.isNotEmpty() }
}

/** A home tab's albums through the filter applied last on the sheet. */
fun Fragment.filtered(albums: Flow<List<AlbumWithImages>>): Flow<List<AlbumWithImages>> =
    combine(albums, activityViewModels<FilterVM>().value.applied) { list, filter -> filter?.albums(list) ?: list }
