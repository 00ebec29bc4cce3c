/*
 * Binds one sketch item with draw options. The library fills nine slots: slots 1 to 3 hold three
 * tagged linear layouts and slots 4 to 8 hold views found through idViews. On each full rebind,
 * executeBindings passes all three layouts to ViewTintHelper.applyTint with gray_alpha80.
 * mDirtyFlags ties the methods together: invalidateAll sets bit 0 and requests a rebind,
 * executeBindings reads and clears it, and hasPendingBindings reports whether any bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class SketchItemBinding extends PanelBaseBinding {

    public SketchItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots: the root at 0, the tagged layouts at 1 to 3, and ids 4 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, idViews));
    }

    private SketchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: layoutFirst is slot 2, layoutSecond is slot 3
        // and layoutThird is slot 1. imageView is ivImage (5) and anchorView is shine (8).
        super(bindingComponent, root
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[5]
                , (View) bindings[8]
        );
        // Type checks for bound views that have no field
        CardView cvImage = (CardView) bindings[4];
        ImageView ivDraw = (ImageView) bindings[6];
        TextView tvSketch = (TextView) bindings[7];
        // The three layouts and the root were located by their tags. Clearing those tags before
        // setRootTag leaves only the root tagged, and that tag now holds this binding.
        layoutFirst.setTag(null);
        layoutSecond.setTag(null);
        layoutThird.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public static final SparseIntArray idViews;

    static {
        idViews = new android.util.SparseIntArray();
        idViews.put(R.id.cvImage, 4);
        idViews.put(R.id.ivImage, 5);
        idViews.put(R.id.ivDraw, 6);
        idViews.put(R.id.tv_sketch, 7);
        idViews.put(R.id.shine, 8);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing inside one lock keeps a concurrent invalidateAll from being
            // overwritten.
            mDirtyFlags = 0;
        }
        long rebindAll = dirtyFlags & 0x1L;
        // Example: flags 0x1 give rebindAll 1, so all three layouts receive gray_alpha80 in one
        // pass. Flags 0 give 0, and none are touched.
        int viewBgRes = rebindAll != 0 ? R.color.gray_alpha80 : 0;
        if (rebindAll != 0) {
                ViewTintHelper.applyTint(this.layoutFirst, Boolean.TRUE, viewBgRes);
                ViewTintHelper.applyTint(this.layoutSecond, Boolean.TRUE, viewBgRes);
                ViewTintHelper.applyTint(this.layoutThird, Boolean.TRUE, viewBgRes);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
