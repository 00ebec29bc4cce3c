/*
 * Holder for one image row, keeping the ThumbnailOverlayBinding whose image, favorite star and
 * root view ImageAdapter fills in when binding.
 */
package com.example.dr1_draw_sketch.screen.home.search.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThumbnailOverlayBinding;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ThumbnailOverlayBinding binding;

    public ImageViewHolder(ThumbnailOverlayBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
