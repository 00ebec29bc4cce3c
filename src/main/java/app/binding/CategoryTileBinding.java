/*
 * Binds a category tile. The root is mapped into five slots: slot 0 and the background view go to
 * the base constructor, while the image, title and check views are only type checked. The single
 * binding step passes cardView and the gray_alpha80 color to ViewTintHelper.applyTint, but only
 * when bit 0 of mDirtyFlags is set. invalidateAll sets that bit and requests a rebind,
 * executeBindings takes and clears it under the lock, and hasPendingBindings reports whether it is
 * still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class CategoryTileBinding extends CardBaseBinding {

    public CategoryTileBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: the root at 0, plus ids 1 to 4 from idViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idViews));
    }

    private CategoryTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CardView) bindings[0]
                , (View) bindings[2]
        );
        // Type checks for bound views that have no field
        TextView ivCheck = (TextView) bindings[4];
        TextView tvCategoryTile = (TextView) bindings[3];
        ShapeableImageView tvImage = (ShapeableImageView) bindings[1];
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray idViews;

    static {
        idViews = new android.util.SparseIntArray();
        idViews.put(R.id.tvImage, 1);
        idViews.put(R.id.viewBackground, 2);
        idViews.put(R.id.tvCategoryTile, 3);
        idViews.put(R.id.ivCheck, 4);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen in one locked step. An invalidateAll that arrives while
            // the rebind runs therefore sets a fresh bit instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long rebindAll = dirtyFlags & 0x1L;
        // Example: after invalidateAll the flags are 0x1, so rebindAll is 1, viewBgRes is
        // gray_alpha80 and the tint is applied. A second call with no new invalidation sees 0 and
        // applies nothing.
        int viewBgRes = rebindAll != 0 ? R.color.gray_alpha80 : 0;
        if (rebindAll != 0) {
                ViewTintHelper.applyTint(this.cardView, Boolean.TRUE, viewBgRes);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested only after the flag is set, so the rebind it triggers finds bit 0 already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
