package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardImageBaseBinding;

/**
 * An album tile: its recommended image and its name.
 */
public final class AlbumViewHolder extends RecyclerView.ViewHolder {
  public final CardImageBaseBinding binding;

  public AlbumViewHolder(CardImageBaseBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
