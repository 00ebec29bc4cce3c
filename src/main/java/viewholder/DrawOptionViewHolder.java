/*
 * Keeps the panel binding of the draw-option header, whose root is the item view that the
 * RecyclerView recycles.
 */
package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PanelBaseBinding;

/**
 * The draw-option header: the chosen image with its Sketch, Paint and Paper options.
 */
public final class DrawOptionViewHolder extends RecyclerView.ViewHolder {
  public final PanelBaseBinding binding;

  public DrawOptionViewHolder(PanelBaseBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
