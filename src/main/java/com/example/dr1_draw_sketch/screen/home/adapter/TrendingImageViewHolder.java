/*
 * Row holder used by TrendingImageAdapter in vertical mode; it keeps the binding inflated from
 * item_trending_image.
 */
package com.example.dr1_draw_sketch.screen.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThumbnailOverlayBinding;

public final class TrendingImageViewHolder extends RecyclerView.ViewHolder {
   public final ThumbnailOverlayBinding binding;

   public TrendingImageViewHolder(ThumbnailOverlayBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
