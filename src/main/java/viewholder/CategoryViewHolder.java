/*
 * Wraps a tile-list binding and gives its album strip a horizontal layout once, leaving the
 * adapter and items to the owner.
 */
package viewholder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TileListBinding;

/**
 * Holds the horizontal strip of album cards under a category title.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
  public final TileListBinding binding;
  public final RecyclerView recyclerView;

  public CategoryViewHolder(TileListBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    this.recyclerView = binding.recyclerView;
    // Set once here, so the layout manager survives recycling; false keeps the cards running from
    // left to right.
    recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
  }
}
