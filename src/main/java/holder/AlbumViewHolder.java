/*
 * Keeps the card binding of one album cell, whose root is the item view the RecyclerView recycles.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardImageBaseBinding;

/** Explore's recommended album cell (item_album_explore_long). */
public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final CardImageBaseBinding binding;

    public AlbumViewHolder(CardImageBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
