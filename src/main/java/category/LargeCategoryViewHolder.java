/*
 * Wraps the root view of a CardBaseBinding2 as the holder for the large category card.
 */
package category;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBaseBinding2;

public final class LargeCategoryViewHolder extends RecyclerView.ViewHolder {
    public LargeCategoryViewHolder(CardBaseBinding2 cardBaseBinding2) {
        super(cardBaseBinding2.getRoot());
    }
}
