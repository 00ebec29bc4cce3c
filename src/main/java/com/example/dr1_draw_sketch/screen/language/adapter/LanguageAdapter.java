/*
 * List adapter for languages that leaves item inflation to LanguageItemInflater and holds a
 * replaceable click callback.
 */
package com.example.dr1_draw_sketch.screen.language.adapter;

import kotlin.jvm.functions.Function1;

import com.example.dr1_draw_sketch.base.BaseListAdapter;

public final class LanguageAdapter extends BaseListAdapter {

    public Function1 onLanguageClick;

    public LanguageAdapter() {
        super(LanguageItemInflater.INSTANCE);
    }
}
