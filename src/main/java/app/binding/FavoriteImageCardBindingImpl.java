/*
 * Implements FavoriteImageBinding for the card item. A three-slot bindings array comes from
 * mapBindings: slot 0 is the root CardView, and slots 2 and 1 become leftImage and rightImage. One
 * dirty bit, set by invalidateAll, makes the next executeBindings pass the card and gray_alpha80
 * to ViewTintHelper.setTint. No variables or observed fields are involved.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.norletor.ar.drawing.drawsketch.paint.R;
import app.util.ViewTintHelper;

public final class FavoriteImageCardBindingImpl extends FavoriteImageBinding {

    public static final SparseIntArray viewIdIndexes;
    public final CardView cardView;
    public long dirtyFlags;

    static {
        // tvImage goes to slot 1 and ivFavorite to slot 2, and the constructor reads both slots by
        // these numbers.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.tvImage, 1);
        viewIdIndexes.put(R.id.ivFavorite, 2);
    }
    public FavoriteImageCardBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 3 is the array size: the root plus the two mapped image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
    }
    private FavoriteImageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        // All bits set until invalidateAll, just below, replaces them with 0x1.
        this.dirtyFlags = -1;
        this.cardView = ((CardView) bindings[0]);
        // Clears the view's tag after mapBindings has placed the view in the array.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, because nothing in executeBindings
        // depends on one.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Snapshot and reset happen together under the lock, so the flags are never lost between
        // reading and clearing.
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
