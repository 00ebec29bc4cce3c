/*
 * Keeps the favourite-image binding of one short image cell, whose root is the item view the
 * RecyclerView recycles.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FavoriteImageBinding;

/** Explore's short image cell (item_image_explore_short). */
public final class ImageShortViewHolder extends RecyclerView.ViewHolder {
    public final FavoriteImageBinding binding;

    public ImageShortViewHolder(FavoriteImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
