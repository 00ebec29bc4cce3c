package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageCardBaseBinding;

/**
 * A tall image tile with its favourite star.
 */
public final class ImageLongViewHolder extends RecyclerView.ViewHolder {
  public final ImageCardBaseBinding binding;

  public ImageLongViewHolder(ImageCardBaseBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
