/*
 * Holder for one album row, keeping the ShapeImageBaseBinding so ImageAdapter can fill its title,
 * image and click handler when binding.
 */
package com.example.dr1_draw_sketch.screen.home.search.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShapeImageBaseBinding;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final ShapeImageBaseBinding binding;

    public AlbumViewHolder(ShapeImageBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
