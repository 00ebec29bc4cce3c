/*
 * Concrete binding for an item with an image, a tips layout and some text. The constructor
 * collects four view slots, passes three of them to ContentItemBaseBinding and keeps the
 * FrameLayout root. One dirty bit drives rebinding: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it and tints the tips layout with gray_alpha80.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class ContentItemBinding extends ContentItemBaseBinding {
    /**
     * Only slots 2 and 3 are mapped by id; slot 0 (the root) and slot 1 (the tips LinearLayout)
     * have to come from the views' tags during mapBindings.
     */
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;
    @NonNull
    public final FrameLayout root;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivImage, 2);
        viewIdMap.put(R.id.tvContent, 3);
    }

    public ContentItemBinding(@NonNull final View root,
                              @NonNull final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, viewIdMap));
    }

    private ContentItemBinding(final View root,
                               final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Arguments go by position: image is slot 2 (ivImage), tipsLayout is slot 1 and
        // contentText is slot 3 (tvContent); a cast throws ClassCastException if a slot holds
        // another view type.
        super(bindingComponent, root, (ImageView) bindings[2],
                (LinearLayout) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // The tag was only needed to locate this view, and clearing it after capture leaves the
        // view's tag free.
        this.tipsLayout.setTag((Object) null);
        this.root = (FrameLayout) bindings[0];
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
        // With flags of 1 from invalidateAll, 1 & 1 = 1 and the tint runs; a later call with no
        // new invalidate reads 0 and skips it.
        final long dirtyFlags2 = dirtyFlags & 0x1L;
        Integer colorFrom = 0;
        if (dirtyFlags2 != 0x0L) {
            colorFrom = R.color.gray_alpha80;
        } else {
            colorFrom = 0;
        }
        if (dirtyFlags2 != 0x0L) {
            ViewTintHelper.applyTint(this.tipsLayout, true, colorFrom);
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

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
