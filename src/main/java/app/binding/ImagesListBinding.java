/*
 * Concrete binding for item_trending_images. The constructor maps four slots and hands three views
 * to ImagesListBaseBinding: the RecyclerView (slot 3, rcvImages), the title (slot 1,
 * tvTileCategory) and the see-all text (slot 2, tvSeeAll). It keeps the RelativeLayout root from
 * slot 0. A single dirty bit drives rebinding, and executeBindings clears it and tints the root
 * with gray_alpha80.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class ImagesListBinding extends ImagesListBaseBinding {
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;
    @NonNull
    public final RelativeLayout root;

    static {
        // Slot 0 is left for the root RelativeLayout, which mapBindings fills from its tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTileCategory, 1);
        viewIdMap.put(R.id.tvSeeAll, 2);
        viewIdMap.put(R.id.rcvImages, 3);
    }

    public ImagesListBinding(@NonNull final View root,
                             @NonNull final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, viewIdMap));
    }

    private ImagesListBinding(final View root,
                              final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's lookup tag; setRootTag below then stores this binding on the passed-in
        // root view.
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
        // After invalidateAll the flags are 1, so 1 & 1 = 1 and the tint is applied; once they are
        // reset to 0, a repeat call does nothing.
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
        this.requestRebind();
    }

    /**
     * No fields are observed, so every field id returns false.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
