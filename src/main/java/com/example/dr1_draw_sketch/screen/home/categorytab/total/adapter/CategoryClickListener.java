/*
 * Sends a tap on a category row, its title area or one of its grid images to the owning adapter's
 * onCategoryClick callback, passing the album the listener was built for. The callback is read
 * from the adapter at tap time, so a null callback makes the tap do nothing. Every variant runs
 * the same code; the number only tells apart where the listener was created.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.example.dr1_draw_sketch.data.model.AlbumWithImages;

public final class CategoryClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance stands for; all of them open the category.
    public final int variant;
    public final TotalAdapter adapter;
    public final AlbumWithImages category;

    /**
     * TotalAdapter passes 0 for the title area, 1 for the row root and 2 for the top-right grid
     * image.
     */
    public CategoryClickListener(TotalAdapter adapter, AlbumWithImages category, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                Function1 onCategoryClick = adapter.onCategoryClick;
                if (onCategoryClick != null) {
                    onCategoryClick.invoke(category);
                }
                break;
            }
            case 1: {
                Function1 onCategoryClick = adapter.onCategoryClick;
                if (onCategoryClick != null) {
                    onCategoryClick.invoke(category);
                }
                break;
            }
            default: {
                Function1 onCategoryClick = adapter.onCategoryClick;
                if (onCategoryClick != null) {
                    onCategoryClick.invoke(category);
                }
                break;
            }
        }
    }
}
