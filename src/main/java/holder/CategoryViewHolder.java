/*
 * Keeps the image-grid binding of one category row, whose root is the item view that the
 * RecyclerView recycles.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageGridBaseBinding;

/**
 * Holds one category row of the home list: a title and a grid of five images.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {
  public final ImageGridBaseBinding binding;

  public CategoryViewHolder(ImageGridBaseBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
