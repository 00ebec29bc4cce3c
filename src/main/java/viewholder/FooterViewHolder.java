/*
 * Keeps the loading-item binding of the footer row, whose root is the item view that the
 * RecyclerView recycles.
 */
package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LoadingItemBinding;

/**
 * Holds the loading row shown at the end of a list while more rows are expected.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
  public final LoadingItemBinding binding;

  public FooterViewHolder(LoadingItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
