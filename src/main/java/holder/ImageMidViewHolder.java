/*
 * Keeps the image-pair binding of one mid image cell, whose root is the item view the RecyclerView
 * recycles.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImagePairBinding;

/** Explore's mid image cell (item_image_explore_mid). */
public final class ImageMidViewHolder extends RecyclerView.ViewHolder {
    public final ImagePairBinding binding;

    public ImageMidViewHolder(ImagePairBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
