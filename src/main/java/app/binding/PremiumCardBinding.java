/*
 * Concrete binding whose root is a CardView. The constructor maps three slots, passes slot 2
 * (ivPremium) as primaryImage and slot 1 (tvImage) as secondaryImage, and keeps the CardView from
 * slot 0. invalidateAll sets a single dirty bit and requests a rebind; executeBindings takes and
 * clears that bit under the lock and then tints the card with gray_alpha80.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class PremiumCardBinding extends PremiumBaseBinding {
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;
    @NonNull
    public final CardView cardView;

    static {
        // Slot 0 is not mapped by id; it holds the root CardView, found by its tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvImage, 1);
        viewIdMap.put(R.id.ivPremium, 2);
    }

    public PremiumCardBinding(@NonNull final View root,
                              @NonNull final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, viewIdMap));
    }

    private PremiumCardBinding(final View root,
                               final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Arguments go by position, so primaryImage is the ivPremium view and secondaryImage is
        // the tvImage view.
        super(bindingComponent, root, (ImageView) bindings[2],
                (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.cardView = (CardView) bindings[0];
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
        // After invalidateAll the flags are 1, so 1 & 1 = 1 and the card is tinted; a second call
        // reads 0 and skips the tint.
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
     * No fields are observed, so this always returns false and no field change triggers a rebind.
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
