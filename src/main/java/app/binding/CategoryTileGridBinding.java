/*
 * Binds the grid form of a category tile. Five slots are mapped: the root card (0) and
 * viewBackground (2) fill the base fields, and tvImage, tvCategoryTile and ivCheck are cast only
 * to check their types. On a full rebind, executeBindings passes cardRoot and gray_alpha80 to
 * ViewTintHelper.applyTint. mDirtyFlags links the methods: invalidateAll raises bit 0 and asks for
 * a rebind, executeBindings consumes it, and hasPendingBindings tests it, each under the object's
 * lock.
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

public final class CategoryTileGridBinding extends CardBaseBinding2 {

    public CategoryTileGridBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The array size is 5 because idViews uses slots 1 to 4 and the root takes slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idViews));
    }

    private CategoryTileGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CardView) bindings[0]
                , (View) bindings[2]
        );
        // Type checks for bound views that have no field
        TextView ivCheck = (TextView) bindings[4];
        TextView tvCategoryTile = (TextView) bindings[3];
        ShapeableImageView tvImage = (ShapeableImageView) bindings[1];
        // cardRoot is slot 0, the root card. Its layout tag is cleared here before setRootTag
        // stores this binding on the root.
        cardRoot.setTag(null);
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
            // Read and reset together under the lock, so a concurrent invalidateAll either lands
            // before the copy or leaves its bit for the next run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long rebindAll = dirtyFlags & 0x1L;
        // Traced: flags 0x1 give rebindAll 1 and the color gray_alpha80; flags 0 give 0, and the
        // if below then skips the tint call entirely.
        int viewBgRes = rebindAll != 0 ? R.color.gray_alpha80 : 0;
        if (rebindAll != 0) {
                ViewTintHelper.applyTint(this.cardRoot, Boolean.TRUE, viewBgRes);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Triggers a later executeBindings that will see the bit 0 just written.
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
