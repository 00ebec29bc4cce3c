/*
 * DiffUtil callback that compares an old list with a new one. Items are matched by equality, and
 * matched items count as unchanged.
 */
package com.example.dr1_draw_sketch.base;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BaseDiffCallback extends DiffUtil.Callback {
    public final List newItems;
    public final List oldItems;

    public BaseDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }


    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses equals, with null-safe comparison, so two equal objects at different positions
        // count as the same item moved.
        return Intrinsics.areEqual(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Returns true for every pair, so DiffUtil reports moves, inserts and removals but never
        // content changes for matched items.
        return true;
    }
}
