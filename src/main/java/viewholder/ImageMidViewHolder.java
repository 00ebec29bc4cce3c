package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImagePairBinding;

/**
 * A mid-height image tile with its favourite star.
 */
public final class ImageMidViewHolder extends RecyclerView.ViewHolder {
  public final ImagePairBinding binding;

  public ImageMidViewHolder(ImagePairBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
