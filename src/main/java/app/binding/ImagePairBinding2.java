/*
 * Concrete binding over ImagePairBaseBinding. The constructor maps three slots, passes slot 2
 * (ivFavorite) as firstImage and slot 1 (tvImage) as secondImage, and keeps the root
 * ConstraintLayout from slot 0. Rebinding rests on one dirty bit that invalidateAll sets and
 * executeBindings clears before tinting the root with gray_alpha80.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class ImagePairBinding2 extends ImagePairBaseBinding {
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout root;

    static {
        // Slot 0 is absent from the map because mapBindings puts the root layout there.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvImage, 1);
        viewIdMap.put(R.id.ivFavorite, 2);
    }

    public ImagePairBinding2(@NonNull final View root,
                             @NonNull final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, viewIdMap));
    }

    private ImagePairBinding2(final View root,
                              final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The order is reversed: the second map entry becomes firstImage, so swapping either the
        // ids or the indices changes which view each field exposes.
        super(bindingComponent, root, (ImageView) bindings[2],
                (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // After invalidateAll, 1 & 1 = 1 and the root is tinted; with the flags already cleared to
        // 0, a later call skips the tint.
        final long dirtyFlags2 = dirtyFlags & 0x1L;
        Integer colorFrom = 0;
        if (dirtyFlags2 != 0x0L) {
            colorFrom = R.color.gray_alpha80;
        } else {
            colorFrom = 0;
        }
        if (dirtyFlags2 != 0x0L) {
            ViewTintHelper.applyTint(this.root, true, colorFrom);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set under the lock, and requestRebind then schedules executeBindings.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
