/*
 * Row holder used by TrendingImageAdapter in horizontal mode; it keeps the binding inflated from
 * item_trending_image_horizontal.
 */
package com.example.dr1_draw_sketch.screen.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlaceholderBinding;

public final class TrendingHorizontalViewHolder extends RecyclerView.ViewHolder {
   public final PlaceholderBinding binding;

   public TrendingHorizontalViewHolder(PlaceholderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
