/*
 * Handles every click in the filter bottom sheet with one listener class, and the clickId given at
 * construction picks the action. Most ids write one choice into the dialog's FilterVM: a category
 * screen, a time order, a progress state or a difficulty. Id 2 reads all four current choices
 * back, hands them to the dialog as one ImageFilter and then dismisses it. Id 3 dismisses without
 * applying, so choices made earlier stay in the view model but are never passed to applyFilter.
 */
package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter;

import android.view.View;

import com.example.dr1_draw_sketch.data.model.FilterProgressState;
import com.example.dr1_draw_sketch.screen.home.ColorScreen;
import com.example.dr1_draw_sketch.screen.home.FilterNoneState;
import com.example.dr1_draw_sketch.screen.home.FilterOldestState;
import com.example.dr1_draw_sketch.screen.home.HomeScreen;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves every button, and each instance is bound to a single id, so a button's
 * behaviour depends only on the id it was built with.
 */
public final class FilterClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Ids 0 to 11 have their own cases, and any other value, such
     * as 12 or -1, falls to the default, which picks NEWEST.
     */
    public final int clickId;
    public final BottomSheetFilterDialogFragment dialog;

    /**
     * Stores the dialog without checking it; the null check runs on each click instead.
     */
    public FilterClickListener(BottomSheetFilterDialogFragment bottomSheetFilterDialogFragment, int clickId) {
        this.clickId = clickId;
        this.dialog = bottomSheetFilterDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final BottomSheetFilterDialogFragment dialog = this.dialog;
        switch (this.clickId) {
            case 0: {
                int defaultState = BottomSheetFilterDialogFragment.DEFAULT_STATE;
                // Throws if the captured dialog is null, before the view model is touched.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                FilterVM filterViewModel = dialog.getFilterViewModel();
                filterViewModel.mutableCategory.setValue(FilterNoneState.INSTANCE);
                return;
            }
            case 1: {
                int defaultState = BottomSheetFilterDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                FilterVM filterViewModel = dialog.getFilterViewModel();
                filterViewModel.mutableTimeFilter.setValue(FilterByTimeState.OLDEST);
                return;
            }
            case 2: {
                int defaultState = BottomSheetFilterDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                FilterVM filterViewModel = dialog.getFilterViewModel();
                // The current selections become the filter of the lists.
                HomeScreen category = (HomeScreen) filterViewModel.mutableCategory.getValue();
                FilterByTimeState timeState = (FilterByTimeState) filterViewModel.mutableTimeFilter.getValue();
                FilterProgressState progressState = (FilterProgressState) filterViewModel.mutableProgressFilter.getValue();
                FilterByDifficultyState difficultyState = (FilterByDifficultyState) filterViewModel.mutableDifficultyFilter.getValue();
                // The filter is handed over before dismiss, so the dialog applies the selection
                // first and only then closes.
                dialog.applyFilter(new ImageFilter(category, progressState, timeState, difficultyState));
                dialog.dismiss();
                return;
            }
            case 3: {
                int defaultState = BottomSheetFilterDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Closes the sheet without building an ImageFilter.
                dialog.dismiss();
                return;
            }
            case 4: {
                int defaultState = BottomSheetFilterDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                FilterVM filterViewModel = dialog.getFilterViewModel();
                // Ids 0, 4 and 5 all write the same category holder, so whichever of them was
                // pressed last is the category that id 2 applies.
                filterViewModel.mutableCategory.setValue(ColorScreen.INSTANCE);
                return;
            }
            case 5: {
                int defaultState = BottomSheetFilterDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                FilterVM filterViewModel = dialog.getFilterViewModel();
                filterViewModel.mutableCategory.setValue(FilterOldestState.INSTANCE);
                return;
            }
            case 6: {
                int defaultState = BottomSheetFilterDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Progress choices for ids 6 to 9 go through setProgressState rather than writing
                // a holder directly.
                dialog.getFilterViewModel().setProgressState(FilterProgressState.ALL);
                return;
            }
            case 7: {
                int defaultState = BottomSheetFilterDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getFilterViewModel().setProgressState(FilterProgressState.DRAWING);
                return;
            }
            case 8: {
                int defaultState = BottomSheetFilterDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getFilterViewModel().setProgressState(FilterProgressState.TODO);
                return;
            }
            case 9: {
                int defaultState = BottomSheetFilterDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.getFilterViewModel().setProgressState(FilterProgressState.DONE);
                return;
            }
            case 10: {
                int defaultState = BottomSheetFilterDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                FilterVM filterViewModel = dialog.getFilterViewModel();
                // Ids 10 and 11 are the only ones that write the difficulty holder.
                filterViewModel.mutableDifficultyFilter.setValue(FilterByDifficultyState.EASIEST);
                return;
            }
            case 11: {
                int defaultState = BottomSheetFilterDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                FilterVM filterViewModel = dialog.getFilterViewModel();
                filterViewModel.mutableDifficultyFilter.setValue(FilterByDifficultyState.HARDEST);
                return;
            }
            default: {
                int defaultState = BottomSheetFilterDialogFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                FilterVM filterViewModel = dialog.getFilterViewModel();
                // Reached for every id outside 0 to 11, so NEWEST is the time choice for any
                // unlisted id.
                filterViewModel.mutableTimeFilter.setValue(FilterByTimeState.NEWEST);
                return;
            }
        }
    }
}
