/*
 * Keeps the image-card binding of one long image cell, whose root is the item view the
 * RecyclerView recycles.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageCardBaseBinding;

/** Explore's long image cell (item_image_explore_long). */
public final class ImageLongViewHolder extends RecyclerView.ViewHolder {
    public final ImageCardBaseBinding binding;

    public ImageLongViewHolder(ImageCardBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
