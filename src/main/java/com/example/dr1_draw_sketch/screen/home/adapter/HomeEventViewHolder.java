/*
 * Row holder for HomeEventAdapter that keeps the inflated binding, so binding a row reaches the
 * thumbnail without a lookup.
 */
package com.example.dr1_draw_sketch.screen.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AdContainerBinding;

public final class HomeEventViewHolder extends RecyclerView.ViewHolder {
   public final AdContainerBinding binding;

   public HomeEventViewHolder(AdContainerBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
