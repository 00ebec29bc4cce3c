/*
 * Sends a tap on one grid image to TotalAdapter.logImageClick, which logs an analytics event under
 * the album's name and then hands the image to the adapter's onImageClick callback. Each variant
 * takes the same path; TotalAdapter passes 0, 1, 2 and 3 for the big, top-left, bottom-left and
 * bottom-right images.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total.adapter;

import android.view.View;

import com.example.dr1_draw_sketch.data.model.AlbumWithImages;
import com.example.dr1_draw_sketch.data.model.ImageModel;

public final class ImageClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers this instance stands for; all of them open the image.
    public final int variant;
    public final ImageModel imageModel;
    public final AlbumWithImages category;
    public final TotalAdapter adapter;

    /**
     * The album is kept only so that the logged event can carry its name.
     */
    public ImageClickListener(ImageModel imageModel, AlbumWithImages category, TotalAdapter adapter, int variant) {
        this.variant = variant;
        this.imageModel = imageModel;
        this.category = category;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                TotalAdapter.logImageClick(this.category, this.adapter, this.imageModel);
                break;
            case 1:
                TotalAdapter.logImageClick(this.category, this.adapter, this.imageModel);
                break;
            case 2:
                TotalAdapter.logImageClick(this.category, this.adapter, this.imageModel);
                break;
            default:
                TotalAdapter.logImageClick(this.category, this.adapter, this.imageModel);
                break;
        }
    }
}
