/*
 * Holder for one language row that keeps its owning LanguageAdapter beside the binding, so row
 * code can reach both the adapter and the row's views; its view type constant is 0.
 */
package com.example.dr1_draw_sketch.screen.language.adapter;

import com.example.dr1_draw_sketch.base.BaseViewHolder;

import app.binding.LanguageBindingBase;

public final class LanguageViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final LanguageAdapter adapter;
    public final LanguageBindingBase binding;

    public LanguageViewHolder(LanguageAdapter languageAdapter, LanguageBindingBase languageBindingBase) {
        super(languageBindingBase);
        this.adapter = languageAdapter;
        this.binding = languageBindingBase;
    }
}
