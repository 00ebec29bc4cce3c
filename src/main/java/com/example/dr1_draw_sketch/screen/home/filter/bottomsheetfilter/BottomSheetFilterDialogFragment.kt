/*
 * Shows a bottom sheet of filter rows in four groups (time, category, difficulty and progress) and
 * keeps one row per group highlighted in step with FilterVM. Each click listener only writes the
 * chosen value into one of the view model's StateFlows and never touches colors itself. Four
 * coroutines collect those flows and repaint their group on every emission, so the highlight
 * always follows the flow's current value, including the initial one shown when the sheet opens.
 * The binding must exist before the collectors start, so onCreateView inflates and wires the
 * listeners before it calls setupObserverState.
 */
package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.BottomsheetFilterBinding
import kotlinx.coroutines.launch

class BottomSheetFilterDialogFragment() : HiltBottomSheetFilterBase() {
    /**
     * Holds the inflated views from onCreateView onward; every collector dereferences it with !!,
     * so it must be assigned before setupObserverState runs.
     */
    private var binding: BottomsheetFilterBinding? = null
    /**
     * viewModels() with no owner argument scopes this FilterVM to this fragment instance, so the
     * selections live exactly as long as this sheet's fragment.
     */
    private val filterViewModel by viewModels<FilterVM>()
    /**
     * Lazily stores the generated inflate function reference; calling it with attachToParent false
     * returns a binding whose root is handed back to DialogFragment rather than added to
     * container.
     */
    private val bindingInflater by lazy<(LayoutInflater, ViewGroup?, Boolean) -> BottomsheetFilterBinding> {
        BottomsheetFilterBinding::inflate
    }

    /**
     * Only delegates to the superclass; nothing in FilterVM is read or reset here, so the values
     * stay as last set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Supplies a BottomSheetDialog built on the host activity; DialogFragment later installs the
     * view returned by onCreateView as this dialog's content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each listener writes just one value into FilterVM and the matching collector below
        // repaints the rows, so a tap and the initial state both go through the same highlight
        // path.
        binding = bindingInflater(inflater, container, false).apply {
            // Time rows: tapping oldest after newest changes mutableTimeFilter from NEWEST to
            // OLDEST, which triggers one repaint of all four time rows.
            newest.setOnClickListener {
                filterViewModel.mutableTimeFilter.value = FilterByTimeState.NEWEST
            }

            oldest.setOnClickListener {
                filterViewModel.mutableTimeFilter.value = FilterByTimeState.OLDEST
            }

            today.setOnClickListener {
                filterViewModel.mutableTimeFilter.value = FilterByTimeState.TODAY
            }

            lastWeek.setOnClickListener {
                filterViewModel.mutableTimeFilter.value = FilterByTimeState.LASTWEEK
            }

            // Category rows set mutableCategory; layoutUndefined has no listener, so it is
            // highlighted only while the category holds some value other than these three.
            layoutSketches.setOnClickListener {
                filterViewModel.mutableCategory.value = FilterCategory.SKETCHES
            }
            layoutComics.setOnClickListener {
                filterViewModel.mutableCategory.value = FilterCategory.COMICS
            }
            layoutWeapons.setOnClickListener {
                filterViewModel.mutableCategory.value = FilterCategory.WEAPONS
            }

            // The medium row stores NORMAL, which is the value the collector's NORMAL branch maps
            // back to layoutMedium.
            layoutEasy.setOnClickListener {
                filterViewModel.mutableDifficultyFilter.value = FilterByDifficultyState.EASIEST
            }
            layoutMedium.setOnClickListener {
                filterViewModel.mutableDifficultyFilter.value = FilterByDifficultyState.NORMAL
            }
            layoutHard.setOnClickListener {
                filterViewModel.mutableDifficultyFilter.value = FilterByDifficultyState.HARD
            }

            // Progress rows go through setProgressState rather than assigning the flow directly;
            // both paths end in the same StateFlow write.
            layoutAll.setOnClickListener {
                filterViewModel.setProgressState(FilterProgressState.ALL)
            }
            layoutStarted.setOnClickListener {
                filterViewModel.setProgressState(FilterProgressState.STARTED)
            }
            layoutCompleted.setOnClickListener {
                filterViewModel.setProgressState(
                    FilterProgressState.COMPLETED
                )
            }
        }

        // Called only after binding is set, since the collectors it starts read binding!! as soon
        // as the first value arrives.
        setupObserverState()

        return binding!!.root
    }

    /**
     * Starts one child coroutine per filter flow inside the view lifecycle scope, because collect
     * on a StateFlow never completes and running the four collects in one coroutine would leave
     * all but the first unobserved. The jobs end when the view lifecycle is destroyed.
     */
    private fun setupObserverState() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // StateFlow delivers its current value first, so ALL is painted as soon as the
                // sheet opens; equal consecutive values are not re-emitted, so tapping the already
                // selected row causes no repaint.
                filterViewModel.progressState.collect { state ->
                    binding!!.apply {
                        // All three rows are cleared before one is painted, so the previous
                        // highlight goes away; without this step, picking STARTED after ALL would
                        // leave both rows colored.
                        layoutAll.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                        layoutStarted.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                        layoutCompleted.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                        // A state not listed here leaves all three progress rows transparent.
                        when (state) {
                            FilterProgressState.ALL -> {
                                layoutAll.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.card_filter
                                    )
                                )
                            }

                            FilterProgressState.STARTED -> layoutStarted.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.card_filter
                                )
                            )

                            FilterProgressState.COMPLETED -> layoutCompleted.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.card_filter
                                )
                            )
                        }
                    }
                }
            }
            launch {
                // Starts with FilterNoneState from FilterVM, which matches none of the three named
                // categories and falls through to the else branch.
                filterViewModel.category.collect { baseState0 ->
                    binding!!.apply {
                        // layoutUndefined is cleared too, because it takes the highlight whenever
                        // the category is outside the three named values.
                        layoutUndefined.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                        layoutSketches.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                        layoutComics.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                        layoutWeapons.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                        // The else branch covers every other BaseFilterState, so exactly one of
                        // the four category rows is colored after each emission.
                        when (baseState0) {
                            com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.FilterCategory.SKETCHES -> {
                                layoutSketches.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.card_filter
                                    )
                                )
                            }

                            FilterCategory.COMICS -> layoutComics.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.card_filter
                                )
                            )

                            FilterCategory.WEAPONS -> layoutWeapons.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.card_filter
                                )
                            )

                            else -> layoutUndefined.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.card_filter
                                )
                            )
                        }
                    }
                }
            }
            launch {
                // The initial value, EASIEST, paints layoutEasy as soon as the sheet opens.
                filterViewModel.difficultyFilter.collect { baseState1 ->
                    binding!!.apply {
                        layoutEasy.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                        layoutMedium.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                        layoutHard.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                        // There is no else branch, so a BaseFilterState other than these three
                        // leaves every difficulty row transparent.
                        when (baseState1) {
                            com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.FilterByDifficultyState.EASIEST -> {
                                layoutEasy.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.card_filter
                                    )
                                )
                            }

                            FilterByDifficultyState.NORMAL -> layoutMedium.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.card_filter
                                )
                            )

                            FilterByDifficultyState.HARD -> layoutHard.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.card_filter
                                )
                            )
                        }
                    }
                }
            }
            launch {
                // Starts at NEWEST; a tap on today then sets TODAY, which clears newest, oldest,
                // today and lastWeek and paints only today.
                filterViewModel.timeFilter.collect { baseState2 ->
                    binding!!.apply {
                        newest.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                        oldest.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )

                        today.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )

                        lastWeek.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.transparent
                            )
                        )
                        // As with difficulty, an unlisted value leaves all four time rows
                        // uncolored.
                        when (baseState2) {
                            com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.FilterByTimeState.NEWEST -> {
                                newest.setBackgroundColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.card_filter
                                    )
                                )
                            }

                            FilterByTimeState.OLDEST -> oldest.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.card_filter
                                )
                            )

                            FilterByTimeState.TODAY -> today.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.card_filter
                                )
                            )

                            FilterByTimeState.LASTWEEK -> lastWeek.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.card_filter
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
