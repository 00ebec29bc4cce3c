/*
 * Concrete binding for a layout with a FrameLayout root holding one TextView. It collects both
 * views by tag, clears the tags and invalidates. executeBindings then passes gray_alpha80 to
 * ViewTintHelper.applyTint for the TextView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class StatusTextBinding extends TextItemBaseBinding {
    public long dirtyFlags;
    public final FrameLayout rootLayout;

    public StatusTextBinding(View view, DataBindingComponent dataBindingComponent) {
        // With a count of 2 and no ID table, both slots come from binding tags: slot 0 is the root
        // and slot 1 is the TextView.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private StatusTextBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (TextView) objArr[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        // Sets the flags to 1 and schedules the single tint pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            // Snapshot and reset under the lock shared with invalidateAll, so an invalidation made
            // while tinting is kept.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            i = R.color.gray_alpha80;
        } else {
            i = 0;
        }
        // j is 1 only after an invalidateAll, so the text view is tinted once per invalidation.
        if ((j & 1) != 0) {
            ViewTintHelper.applyTint(this.textView, Boolean.TRUE, i);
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
        // No fields are observed, so no change is reported.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id and keeps nothing.
        return true;
    }
}
