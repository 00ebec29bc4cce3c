package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FavoriteImageBinding;

/**
 * A short image tile with its favourite star.
 */
public final class ImageShortViewHolder extends RecyclerView.ViewHolder {
  public final FavoriteImageBinding binding;

  public ImageShortViewHolder(FavoriteImageBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
