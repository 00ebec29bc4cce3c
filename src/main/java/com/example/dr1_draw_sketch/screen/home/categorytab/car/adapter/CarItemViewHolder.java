/*
 * Holds a ListWithTitlesBinding for one row, giving its root to RecyclerView as the item view and
 * keeping the binding for later binds.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListWithTitlesBinding;

public final class CarItemViewHolder extends RecyclerView.ViewHolder {
  public final ListWithTitlesBinding binding;

  public CarItemViewHolder(ListWithTitlesBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
