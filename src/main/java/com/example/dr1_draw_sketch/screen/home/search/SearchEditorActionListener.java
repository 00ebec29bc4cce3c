/*
 * Handles the search field's editor actions. On the search action it records a submit event, sends
 * the typed text to SearchVM, clears focus, refreshes the inline banner, hides the keyboard and
 * returns true. Any other action returns false, so the field's default handling still runs.
 */
package com.example.dr1_draw_sketch.screen.home.search;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.binding.SearchBaseBinding;

import dev.norletor.haki.Haki;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchBaseBinding binding;
    public final SearchFragment fragment;

    public SearchEditorActionListener(SearchFragment searchFragment, SearchBaseBinding searchBaseBinding) {
        this.fragment = searchFragment;
        this.binding = searchBaseBinding;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int initialIndex = SearchFragment.INITIAL_INDEX;
        SearchFragment searchFragment = this.fragment;
        // Both checks throw if the captured fragment or binding is null.
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        SearchBaseBinding searchBaseBinding = this.binding;
        Intrinsics.checkNotNullParameter(searchBaseBinding, "$this_apply");
        boolean handled = false;
        // 3 is the IME search action.
        if (actionId == 3) {
            Haki.placement("scSearch_Search_SUBMIT", true).tracking(new SearchFragmentSearchTextTracking(searchBaseBinding));
            SearchVM viewModel = searchFragment.getViewModel();
            // The text is read at submit time and passed to the view model as a String.
            viewModel.onSearchTextChanged(String.valueOf(searchBaseBinding.searchInput.getText()));
            AppCompatEditText searchInput = searchBaseBinding.searchInput;
            searchInput.clearFocus();
            searchFragment.setupInlineBanner();
            // The lookup may return null, and then the keyboard is left as it is.
            InputMethodManager inputMethodManager = ContextCompat.getSystemService(searchFragment.requireContext(), InputMethodManager.class);
            if (inputMethodManager != null) {
                // Uses the fragment's current binding, which must be non-null here or checkNotNull
                // throws.
                ViewBinding viewBinding = searchFragment.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                inputMethodManager.hideSoftInputFromWindow(((SearchBaseBinding) viewBinding).searchInput.getWindowToken(), 0);
            }
            handled = true;
        }
        return handled;
    }
}
