/*
 * Concrete binding built on PlaceholderBinding, whose constructor receives only the component and
 * the root. This constructor therefore maps four view slots itself, takes the CardView from slot 1
 * and keeps it here. Rebinding uses one dirty bit: invalidateAll sets it and requests a rebind,
 * and executeBindings consumes it and tints the CardView with gray_alpha80.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class FavoriteImageBinding2 extends PlaceholderBinding {
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;
    @NonNull
    public final CardView cardView;

    static {
        // Slot 0 (the root ConstraintLayout) and slot 1 (the CardView) are not mapped by id and
        // are filled from the views' tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvImage, 2);
        viewIdMap.put(R.id.ivFavorite, 3);
    }

    public FavoriteImageBinding2(@NonNull final View root,
                                 @NonNull final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, viewIdMap));
    }

    private FavoriteImageBinding2(final View root,
                                  final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // The cast throws ClassCastException if slot 1 is not a CardView.
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag((Object) null);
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
        // After invalidateAll the flags are 1, so 1 & 1 = 1 and the card is tinted; once cleared
        // to 0, a second call skips the tint.
        final long dirtyFlags2 = dirtyFlags & 0x1L;
        Integer colorFrom = 0;
        if (dirtyFlags2 != 0x0L) {
            colorFrom = R.color.gray_alpha80;
        } else {
            colorFrom = 0;
        }
        if (dirtyFlags2 != 0x0L) {
            ViewTintHelper.applyTint(this.cardView, true, colorFrom);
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
     * Returns false for every field id, because no fields are observed and so none can trigger a
     * rebind.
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
