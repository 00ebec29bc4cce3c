/*
 * Binds a layout whose only bound view is its FrameLayout root, exposed as adsContainer.
 * Construction collects that view, clears its tag and invalidates. The next executeBindings then
 * passes gray_alpha80 to ViewTintHelper.applyTint for the container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class AdsBinding extends AdsItemBinding {
    public long dirtyFlags;

    public AdsBinding(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings with a count of 1 and no ID table yields only slot 0, which is the root and
        // also the adsContainer.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, null, null));
    }

    private AdsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (FrameLayout) objArr[0]);
        this.dirtyFlags = -1;
        this.adsContainer.setTag(null);
        setRootTag(view);
        // Replaces the -1 with 1 and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            // Reads and clears the flags under the same lock invalidateAll takes, so an
            // invalidation that arrives during tinting stays pending for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is the only flag: after invalidateAll j is 1 and the tint runs, while a second
        // call without a new invalidation sees 0 and does nothing.
        if ((j & 1) != 0) {
            i = R.color.gray_alpha80;
        } else {
            i = 0;
        }
        if ((j & 1) != 0) {
            ViewTintHelper.applyTint(this.adsContainer, Boolean.TRUE, i);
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
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
