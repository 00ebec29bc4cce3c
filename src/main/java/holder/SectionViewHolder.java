/*
 * Wraps a category section binding and gives its inner list a horizontal layout once, leaving the
 * adapter and the items to the owner.
 */
package holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CategorySectionBinding;

/**
 * Holds a titled section whose horizontal list the owner fills on each bind.
 */
public final class SectionViewHolder extends RecyclerView.ViewHolder {
  public final CategorySectionBinding binding;
  public final RecyclerView recyclerView;

  public SectionViewHolder(CategorySectionBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
    this.recyclerView = binding.recyclerView;
    // Set once here, so the holder keeps its layout manager when it is recycled; false keeps the
    // items running from left to right.
    recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
  }
}
