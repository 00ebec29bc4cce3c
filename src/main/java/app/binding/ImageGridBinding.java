/*
 * Concrete binding for a layout whose views are found by id into fourteen slots. The constructor
 * passes eight of those views to ImageGridBaseBinding in a fixed order and keeps the root
 * ConstraintLayout here. A single dirty bit controls rebinding: invalidateAll sets it and requests
 * a rebind, and executeBindings clears it and applies the gray_alpha80 tint to the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class ImageGridBinding extends ImageGridBaseBinding {
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slot 0 is not mapped by id; mapBindings places the root layout there.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTileCategory, 1);
        viewIdMap.put(R.id.tvSeeAll, 2);
        viewIdMap.put(R.id.cvBigImage, 3);
        viewIdMap.put(R.id.ivBigImage, 4);
        viewIdMap.put(R.id.ivFavorite, 5);
        viewIdMap.put(R.id.cvTopLeftImage, 6);
        viewIdMap.put(R.id.ivTopLeftImage, 7);
        viewIdMap.put(R.id.cvTopRightImage, 8);
        viewIdMap.put(R.id.ivTopRightImage, 9);
        viewIdMap.put(R.id.cvBottomLeftImage, 10);
        viewIdMap.put(R.id.ivBottomLeftImage, 11);
        viewIdMap.put(R.id.cvBottomRightImage, 12);
        viewIdMap.put(R.id.ivBottomRightImage, 13);
    }

    public ImageGridBinding(@NonNull final View root,
                            @NonNull final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                null, viewIdMap));
    }

    private ImageGridBinding(final View root,
                             final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Arguments go by position: slot 4 ivBigImage, 11 ivBottomLeftImage, 13
        // ivBottomRightImage, 5 ivFavorite, 7 ivTopLeftImage, 9 ivTopRightImage, 2 tvSeeAll and 1
        // tvTileCategory. The base constructor's parameter order must match this list, because a
        // reorder on either side swaps views silently whenever the types agree.
        super(bindingComponent, root, (ImageView) bindings[4], (ImageView) bindings[11],
                (ImageView) bindings[13], (ImageView) bindings[5], (ImageView) bindings[7],
                (ImageView) bindings[9], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Stores this binding on the passed-in root so it can be retrieved from that view.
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
        // After invalidateAll the flags are 1, so 1 & 1 = 1 and the root is tinted; the flags are
        // then 0, so a repeat call without a new invalidate does nothing.
        final long dirtyFlags2 = dirtyFlags & 0x1L;
        Integer colorFrom = 0;
        if (dirtyFlags2 != 0x0L) {
            colorFrom = R.color.gray_alpha80;
        } else {
            colorFrom = 0;
        }
        if (dirtyFlags2 != 0x0L) {
            ViewTintHelper.applyTint(this.rootLayout, true, colorFrom);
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
