/*
 * Implements data binding for a card item with two ImageViews. mapBindings fills a three-slot
 * array from the root, and the constructor passes slots 2 and 1 to the base class and keeps slot 0
 * as the card. A single dirty bit drives executeBindings, which passes the card and gray_alpha80
 * to ViewTintHelper.setTint once per invalidation. No variables or observable fields feed the
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.norletor.ar.drawing.drawsketch.paint.R;
import app.util.ViewTintHelper;

public final class FavoriteCardItemBindingImpl extends ImagePairBinding {

    /**
     * Maps view ids to bindings-array slots: tvImage to 1 and ivFavorite to 2. Slot 0, not listed
     * here, is read as the root card.
     */
    public static final SparseIntArray viewIdIndexes;
    public final CardView cardView;
    public long dirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.tvImage, 1);
        viewIdIndexes.put(R.id.ivFavorite, 2);
    }
    public FavoriteCardItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
    }
    private FavoriteCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (ivFavorite) is passed before slot 1 (tvImage), so the base class receives them
        // in that order.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        // Starts with every bit set; invalidateAll below then narrows it to the single bit that is
        // used.
        this.dirtyFlags = -1;
        this.cardView = ((CardView) bindings[0]);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag executeBindings tests, so setting it marks the whole
            // binding stale.
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings clears the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing anything, since no binding reads a
        // variable.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Reads and clears the flags under the lock, so an invalidateAll that arrives during this
        // pass sets the bit again and causes another pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        int colorUtil0 = 0;
        if ((dirtyFlagsLocal & 0x1L) != 0) {
            colorUtil0 = R.color.gray_alpha80;
        }
        if ((dirtyFlagsLocal & 0x1L) != 0) {
            ViewTintHelper.setTint(this.cardView, Boolean.TRUE, colorUtil0);
        }
    }
}
