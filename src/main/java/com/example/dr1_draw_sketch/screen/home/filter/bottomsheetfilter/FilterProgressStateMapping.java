package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter;

import com.example.dr1_draw_sketch.data.model.FilterProgressState;

public abstract class FilterProgressStateMapping {
    public static final int[] $SwitchMap$com$example$dr1_draw_sketch$data$model$FilterProgressState;

    // Maps each progress state's ordinal to its switch case index.
    static {
        // Sized from values() so every ordinal is in range; slots left unset read 0.
        int[] mapping = new int[FilterProgressState.values().length];
        try {
            // If a constant is absent at run time, the NoSuchFieldError is ignored and its slot
            // keeps 0.
            mapping[FilterProgressState.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FilterProgressState.TODO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FilterProgressState.DRAWING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FilterProgressState.DONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$example$dr1_draw_sketch$data$model$FilterProgressState = mapping;
    }
}
