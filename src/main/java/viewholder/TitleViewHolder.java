/*
 * Keeps the header-text binding of a title row, whose root is the recycled item view.
 */
package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HeaderTextBinding;

/**
 * Holds a title row; the layout carries its own text.
 */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
  public final HeaderTextBinding binding;

  public TitleViewHolder(HeaderTextBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
