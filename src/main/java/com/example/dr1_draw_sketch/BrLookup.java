/*
 * Static two-entry table mapping integer keys 0 and 1 to name strings.
 */
package com.example.dr1_draw_sketch;

import android.util.SparseArray;

public abstract class BrLookup {
    public static final SparseArray<String> brKeys = new SparseArray<>(2);

    static {
        brKeys.put(0, "_all");
        brKeys.put(1, "isSelect");
    }
}
