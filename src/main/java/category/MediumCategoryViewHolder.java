/*
 * Wraps the root view of a CardSelectBaseBinding as the holder for the medium category card.
 */
package category;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardSelectBaseBinding;

public final class MediumCategoryViewHolder extends RecyclerView.ViewHolder {
    public MediumCategoryViewHolder(CardSelectBaseBinding cardSelectBaseBinding) {
        super(cardSelectBaseBinding.getRoot());
    }
}
