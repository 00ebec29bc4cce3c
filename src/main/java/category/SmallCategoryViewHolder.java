/*
 * Wraps the root view of a CardBaseBinding as the holder for the small category card.
 */
package category;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBaseBinding;

public final class SmallCategoryViewHolder extends RecyclerView.ViewHolder {
    public SmallCategoryViewHolder(CardBaseBinding cardBaseBinding) {
        super(cardBaseBinding.getRoot());
    }
}
