/*
 * Concrete binding for a thumbnail item with a ConstraintLayout root and one ImageView. It
 * collects both views, passes the ImageView to ImageBindingBase and keeps the root as rootLayout.
 * It then clears the root's tag and invalidates, and executeBindings passes gray_alpha80 to
 * ViewTintHelper.applyTint for the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class ThumbnailItemBinding extends ImageBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only slot 1, from R.id.tvThumbnail, is located by view ID, and it must be an ImageView
        // for the constructor's cast. Slot 0, the root, comes from its binding tag.
        sparseIntArray.put(R.id.tvThumbnail, 1);
    }

    public ThumbnailItemBinding(View view, DataBindingComponent dataBindingComponent) {
        // A count of 2 gives two slots: the root at 0 and the image at 1.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, sViewsWithIds));
    }

    private ThumbnailItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ImageView) objArr[1]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            j = this.dirtyFlags;
            // Snapshot and reset under the lock shared with invalidateAll.
            this.dirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            i = R.color.gray_alpha80;
        } else {
            i = 0;
        }
        // After invalidateAll j is 1 and the root is tinted; a rebind without a new invalidation
        // sees 0 and does nothing.
        if ((j & 1) != 0) {
            ViewTintHelper.applyTint(this.rootLayout, Boolean.TRUE, i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so this is always false.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id without storing the value.
        return true;
    }
}
