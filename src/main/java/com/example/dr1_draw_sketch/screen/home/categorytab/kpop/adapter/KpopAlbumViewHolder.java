/*
 * Keeps the row binding so KpopAlbumAdapter.onBindViewHolder reaches its views without lookups.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextBaseBinding;

public final class KpopAlbumViewHolder extends RecyclerView.ViewHolder {
    public final TextBaseBinding binding;

    public KpopAlbumViewHolder(TextBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
