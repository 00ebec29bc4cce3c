/*
 * Row holder for ImageListAdapter that keeps the item_image binding, so each bind reaches the
 * thumbnail, star and download text directly.
 */
package com.example.dr1_draw_sketch.screen.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBaseBinding;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
   public final ImageItemBaseBinding binding;

   public ImageViewHolder(ImageItemBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
