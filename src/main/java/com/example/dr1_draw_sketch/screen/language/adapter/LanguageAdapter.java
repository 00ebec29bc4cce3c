package com.example.dr1_draw_sketch.screen.language.adapter;

import functions.AlbumClickListener;

import com.example.dr1_draw_sketch.base.BaseListAdapter;

public final class LanguageAdapter extends BaseListAdapter {

    /**
     * Public and mutable; it stays null until a caller assigns it.
     */
    public AlbumClickListener onLanguageClick;

    public LanguageAdapter() {
        super(LanguageAdapter$1.INSTANCE);
    }
}
