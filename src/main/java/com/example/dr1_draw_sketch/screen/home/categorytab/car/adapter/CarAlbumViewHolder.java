/*
 * Keeps the inflated image binding of a car album card and passes its root to RecyclerView as the
 * item view, so binds reach views directly.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageBindingBase;

public final class CarAlbumViewHolder extends RecyclerView.ViewHolder {
  public final ImageBindingBase binding;

  public CarAlbumViewHolder(ImageBindingBase binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
