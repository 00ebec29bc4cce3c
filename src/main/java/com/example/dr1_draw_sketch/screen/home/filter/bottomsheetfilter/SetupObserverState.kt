/*
 * Keeps the filter bottom sheet's views in step with four state flows from filterViewModel: the
 * screen type, a progress level, the time order and the difficulty order. One coroutine is started
 * in the fragment's lifecycleScope. Inside it, a block runs only while the view lifecycle is at
 * least STARTED, and that block starts four child collectors that run side by side, one per flow.
 * Each collector restyles every view in its group on each emission, so the views never rely on how
 * they looked before. The function should be called once per view creation, after the view exists,
 * so that viewLifecycleOwner can be read.
 */
package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.screen.home.ColorScreen
import com.example.dr1_draw_sketch.screen.home.FilterNoneState
import com.example.dr1_draw_sketch.screen.home.FilterOldestState
import com.norletor.ar.drawing.drawsketch.paint.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Entry point for the fragment's state observation. It returns at once, because all the work
 * happens in the launched coroutine. Calling it again on the same view adds another set of
 * collectors alongside the first, and both sets write to the same views.
 */
internal fun BottomSheetFilterDialogFragment.setupObserverState() {
    // The outer coroutine belongs to the fragment's lifecycleScope. Stopping on view teardown is
    // left to repeatOnLifecycle below, which cancels its block when the view lifecycle drops below
    // STARTED and ends once that lifecycle is destroyed.
    lifecycleScope.launch {
        // repeatOnLifecycle runs the block each time the view lifecycle reaches STARTED and
        // cancels it when the lifecycle goes below STARTED. After a stop and start, every flow is
        // collected again from its current value. Reading viewLifecycleOwner while the fragment
        // has no view throws IllegalStateException.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each collector gets its own child launch. A collect call suspends until its flow
            // ends, so four collectors written one after another in a single coroutine would leave
            // all but the first waiting.
            launch {
                // collectLatest cancels the handling of an older value when a newer one arrives.
                // The handlers here never suspend, so in practice each value is applied in full
                // before the next one.
                filterViewModel.screenState.collectLatest {
                    // The screen state is matched by equality against three known values. Any
                    // other value falls through every branch and leaves the three tiles as they
                    // were.
                    if (it == FilterNoneState) {
                        // binding is nullable, so the safe call skips the update when no binding
                        // is set. Each branch sets all three tiles, which keeps exactly one of
                        // them in the selected style.
                        binding?.apply {
                            checkAll.setImageResource(R.drawable.ic_select_box_selected)
                            // setPadding takes raw pixels, so 4 means four device pixels on each
                            // side, not dp. The inset lets the background set on the next line
                            // show as a thin primary-colored frame around the selected image.
                            ivAll.setPadding(4, 4, 4, 4)
                            ivAll.setBackgroundResource(R.color.primary)
                            checkColor.setImageResource(R.drawable.ic_select_box_unselected)
                            // Unselected tiles get zero padding and a white background, so no
                            // frame shows. This must be reset here because the tile may have been
                            // the selected one before this emission.
                            ivColor.setPadding(0, 0, 0, 0)
                            ivColor.setBackgroundResource(R.color.white)
                            checkSketch.setImageResource(R.drawable.ic_select_box_unselected)
                            ivSketch.setPadding(0, 0, 0, 0)
                            ivSketch.setBackgroundResource(R.color.white)
                        }
                    } else if (it == ColorScreen.instance) {
                        binding?.apply {
                            checkAll.setImageResource(R.drawable.ic_select_box_unselected)
                            ivAll.setPadding(0, 0, 0, 0)
                            ivAll.setBackgroundResource(R.color.white)
                            checkColor.setImageResource(R.drawable.ic_select_box_selected)
                            ivColor.setPadding(4, 4, 4, 4)
                            ivColor.setBackgroundResource(R.color.primary)
                            checkSketch.setImageResource(R.drawable.ic_select_box_unselected)
                            ivSketch.setPadding(0, 0, 0, 0)
                            ivSketch.setBackgroundResource(R.color.white)
                        }
                    } else if (it == FilterOldestState) {
                        binding?.apply {
                            checkAll.setImageResource(R.drawable.ic_select_box_unselected)
                            ivAll.setPadding(0, 0, 0, 0)
                            ivAll.setBackgroundResource(R.color.white)
                            checkColor.setImageResource(R.drawable.ic_select_box_unselected)
                            ivColor.setPadding(0, 0, 0, 0)
                            ivColor.setBackgroundResource(R.color.white)
                            checkSketch.setImageResource(R.drawable.ic_select_box_selected)
                            ivSketch.setPadding(4, 4, 4, 4)
                            ivSketch.setBackgroundResource(R.color.primary)
                        }
                    }
                }
            }
            // The progress collector drives four text views that act as one single-choice group.
            // Progress0 through Progress3 each highlight the text view with the same index.
            launch {
                filterViewModel.progressState.collectLatest {
                    // The else branch makes any progress value other than the four listed leave
                    // the views unchanged.
                    when (it) {
                        // Example: for Progress0, tvProgress0 gets the outline background, primary
                        // text and a check icon, while tvProgress1 through tvProgress3 get the
                        // plain background, gray_alpha80 text and no icon.
                        FilterProgressState.Progress0 -> {
                            binding?.apply {
                                tvProgress0.setBackgroundResource(R.drawable.bg_white_outline_conner_8)
                                // ContextCompat.getColor turns a color resource into a color int
                                // using the context's theme on newer API levels. requireContext is
                                // safe to call here because this code only runs while the view is
                                // at least STARTED, so the fragment is attached.
                                tvProgress0.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.primary
                                    )
                                )
                                // setCompoundDrawablesWithIntrinsicBounds takes left, top, right
                                // and bottom drawable resource ids. The check icon goes on the
                                // left only, and 0 means no drawable on that side.
                                tvProgress0.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_select_box_selected,
                                    0,
                                    0,
                                    0
                                )
                                // Every unselected entry is reset in full (background, text color
                                // and icon) on each emission. This matters because any of them may
                                // have been the highlighted one under the previous value.
                                tvProgress1.setBackgroundResource(R.drawable.bg_background_conner_8)
                                tvProgress1.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.gray_alpha80
                                    )
                                )
                                // Passing 0 for all four sides removes any check icon that was set
                                // when this entry was selected.
                                tvProgress1.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                                tvProgress2.setBackgroundResource(R.drawable.bg_background_conner_8)
                                tvProgress2.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.gray_alpha80
                                    )
                                )
                                tvProgress2.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                                tvProgress3.setBackgroundResource(R.drawable.bg_background_conner_8)
                                tvProgress3.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.gray_alpha80
                                    )
                                )
                                tvProgress3.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                            }
                        }

                        // Progress1 applies the same pattern shifted to index 1: the outline,
                        // primary color and check go on tvProgress1, and the other three get the
                        // plain style.
                        FilterProgressState.Progress1 -> {
                            binding?.apply {
                                tvProgress0.setBackgroundResource(R.drawable.bg_background_conner_8)
                                tvProgress0.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.gray_alpha80
                                    )
                                )
                                tvProgress0.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                                // bg_white_outline_conner_8 marks the selected entry. Unselected
                                // entries use bg_background_conner_8.
                                tvProgress1.setBackgroundResource(R.drawable.bg_white_outline_conner_8)
                                tvProgress1.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.primary
                                    )
                                )
                                tvProgress1.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_select_box_selected,
                                    0,
                                    0,
                                    0
                                )
                                tvProgress2.setBackgroundResource(R.drawable.bg_background_conner_8)
                                tvProgress2.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.gray_alpha80
                                    )
                                )
                                tvProgress2.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                                tvProgress3.setBackgroundResource(R.drawable.bg_background_conner_8)
                                tvProgress3.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.gray_alpha80
                                    )
                                )
                                // This is the same clear-all-sides call as elsewhere, written on
                                // one line.
                                tvProgress3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            }
                        }

                        // Progress2 highlights tvProgress2 and resets indexes 0, 1 and 3.
                        FilterProgressState.Progress2 -> {
                            binding?.apply {
                                tvProgress0.setBackgroundResource(R.drawable.bg_background_conner_8)
                                tvProgress0.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.gray_alpha80
                                    )
                                )
                                tvProgress0.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                                tvProgress1.setBackgroundResource(R.drawable.bg_background_conner_8)
                                tvProgress1.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.gray_alpha80
                                    )
                                )
                                tvProgress1.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                                // The selected entry's three properties (outline background,
                                // primary text and left check icon) must all be set together so it
                                // matches the other branches.
                                tvProgress2.setBackgroundResource(R.drawable.bg_white_outline_conner_8)
                                tvProgress2.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.primary
                                    )
                                )
                                tvProgress2.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_select_box_selected,
                                    0,
                                    0,
                                    0
                                )
                                tvProgress3.setBackgroundResource(R.drawable.bg_background_conner_8)
                                tvProgress3.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.gray_alpha80
                                    )
                                )
                                tvProgress3.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                            }
                        }

                        // Progress3 highlights the last entry, tvProgress3, and resets the first
                        // three.
                        FilterProgressState.Progress3 -> {
                            binding?.apply {
                                tvProgress0.setBackgroundResource(R.drawable.bg_background_conner_8)
                                tvProgress0.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.gray_alpha80
                                    )
                                )
                                tvProgress0.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                                tvProgress1.setBackgroundResource(R.drawable.bg_background_conner_8)
                                tvProgress1.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.gray_alpha80
                                    )
                                )
                                tvProgress1.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                                tvProgress2.setBackgroundResource(R.drawable.bg_background_conner_8)
                                tvProgress2.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.gray_alpha80
                                    )
                                )
                                tvProgress2.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    0,
                                    0
                                )
                                // Only in this branch does tvProgress3 get the outline and check.
                                // Every other branch clears them.
                                tvProgress3.setBackgroundResource(R.drawable.bg_white_outline_conner_8)
                                tvProgress3.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.primary
                                    )
                                )
                                tvProgress3.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.ic_select_box_selected,
                                    0,
                                    0,
                                    0
                                )
                            }
                        }

                        else -> {}
                    }
                }
            }
            // The time-order collector maps each value onto a pair of radio buttons. It runs
            // independently of the other three collectors, so the order in which updates land
            // between groups is not fixed.
            launch {
                filterViewModel.filterByTimeState.collectLatest {
                    // This when lists only two values and has no else branch, so a value outside
                    // these two leaves both buttons as they were.
                    when (it) {
                        FilterByTimeState.TimeLastedState -> {
                            binding?.apply {
                                // Both buttons are written explicitly so that one is checked and
                                // the other is not, even if their earlier states were stale.
                                // Setting isChecked to a new value also runs any checked-change
                                // listener attached to the button.
                                rbTimeFirst.isChecked = true
                                rbTimeSecond.isChecked = false
                            }
                        }

                        // TimeOldestState checks the second button and clears the first.
                        FilterByTimeState.TimeOldestState -> {
                            binding?.apply {
                                rbTimeFirst.isChecked = false
                                rbTimeSecond.isChecked = true
                            }
                        }
                    }
                }
            }
            // The difficulty collector follows the same two-button pattern as the time collector,
            // using its own pair of radio buttons.
            launch {
                filterViewModel.filterByDifficultyState.collectLatest {
                    // Like the time when above, there is no else branch. Values other than the two
                    // listed cause no change.
                    when (it) {
                        FilterByDifficultyState.DifficultyNormalToHardState -> {
                            binding?.apply {
                                // DifficultyNormalToHardState checks the first difficulty button.
                                // The second is cleared explicitly so that one, and only one, is
                                // checked.
                                rbDifficultyFirst.isChecked = true
                                rbDifficultySecond.isChecked = false
                            }
                        }

                        // DifficultyHardToNormalState is the mirror case: the second difficulty
                        // button is checked and the first is cleared.
                        FilterByDifficultyState.DifficultyHardToNormalState -> {
                            binding?.apply {
                                rbDifficultyFirst.isChecked = false
                                rbDifficultySecond.isChecked = true
                            }
                        }
                    }
                }
            }
        }
    }
}
