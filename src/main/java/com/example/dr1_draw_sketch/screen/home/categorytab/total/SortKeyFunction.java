/*
 * Adapts a Kotlin one-argument function into a ToIntFunction by calling it and taking intValue of
 * the Number it returns. Every mode runs the same steps.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SortKeyFunction implements java.util.function.ToIntFunction {
    public final int mode;
    public final Function1 function;

    public SortKeyFunction(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final int applyAsInt(Object obj) {
        Function1 tmp0 = this.function;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                // intValue truncates, so a result of 3.9 gives 3; a result that is not a Number
                // throws ClassCastException.
                return ((Number) tmp0.invoke(obj)).intValue();
            case 1:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return ((Number) tmp0.invoke(obj)).intValue();
            default:
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return ((Number) tmp0.invoke(obj)).intValue();
        }
    }
}
