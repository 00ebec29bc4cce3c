/*
 * Holder for one text row, keeping the TextItemBaseBinding so AlbumAdapter can set its text and
 * click handler when binding.
 */
package com.example.dr1_draw_sketch.screen.home.search.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextItemBaseBinding;

public final class RecommendationViewHolder extends RecyclerView.ViewHolder {
    public final TextItemBaseBinding binding;

    public RecommendationViewHolder(TextItemBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
