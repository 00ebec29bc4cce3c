package com.example.dr1_draw_sketch.screen.language.adapter;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LanguageBindingBase;

import com.example.dr1_draw_sketch.base.BaseListAdapter;

public final class LanguageAdapter extends BaseListAdapter {

    /**
     * Public and mutable; it stays null until a caller assigns it.
     */
    public Function1 onLanguageClick;

    public LanguageAdapter() {
        super((inflater, parent, attach) -> LanguageBindingBase.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attach));
    }
}
