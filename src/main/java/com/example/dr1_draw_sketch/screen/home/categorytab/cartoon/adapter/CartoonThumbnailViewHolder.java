/*
 * Keeps an ImageTitleItemBinding for one cartoon tile so binds can set its image and title, and
 * hands its root to RecyclerView as the item view.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTitleItemBinding;

public final class CartoonThumbnailViewHolder extends RecyclerView.ViewHolder {
  public final ImageTitleItemBinding binding;

  public CartoonThumbnailViewHolder(ImageTitleItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
