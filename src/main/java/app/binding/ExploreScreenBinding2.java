/*
 * Concrete binding for the explore screen. It gathers six view slots, passes four of them to
 * ExploreBaseBinding, clears the tags and invalidates. executeBindings then passes gray_alpha80 to
 * ViewTintHelper.applyTint for ivTopAction. Nothing else is bound, so the tint repeats only after
 * another invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class ExploreScreenBinding2 extends ExploreBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Slots 2 to 5 are located by view ID. Slot 0, the LinearLayout root, and slot 1,
        // ivTopAction, are found by their binding tags instead.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llTopAppbar, 2);
        sparseIntArray.put(R.id.ivViewMode, 3);
        sparseIntArray.put(R.id.rcvExplore, 4);
        sparseIntArray.put(R.id.adsContainer, 5);
    }

    public ExploreScreenBinding2(View view, DataBindingComponent dataBindingComponent) {
        // A count of 6 covers slot indexes 0 to 5.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private ExploreScreenBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the base constructor's order: slot 5 is adsContainer, 1 is ivTopAction,
        // 3 is ivViewMode and 4 is rcvExplore.
        super(dataBindingComponent, view, (FrameLayout) objArr[5], (ImageView) objArr[1], (ImageView) objArr[3], (RecyclerView) objArr[4]);
        this.dirtyFlags = -1;
        this.ivTopAction.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            // Snapshot and reset under the lock shared with invalidateAll, so a concurrent
            // invalidation is not lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            i = R.color.gray_alpha80;
        } else {
            i = 0;
        }
        // After invalidateAll j is 1 and the tint runs once; without a new invalidation j is 0 and
        // the call is skipped.
        if ((j & 1) != 0) {
            ViewTintHelper.applyTint(this.ivTopAction, Boolean.TRUE, i);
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
        // No fields are observed, so this returns false.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id without storing the value.
        return true;
    }
}
