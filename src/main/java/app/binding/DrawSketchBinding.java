/*
 * Binds the drawing-screen layout, where six views are mapped and four of them go to
 * FrameBaseBinding along with the binding component and root. The constructor clears the binding
 * tags on iconA and the root container, links the root and calls invalidateAll, which sets dirty
 * bit 0x1 and requests a rebind. executeBindings swaps the flags for zero under the lock and, when
 * bit 0x1 was set, passes gray_alpha80 to ViewTintHelper.setTint for iconA.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.ar.drawing.drawsketch.paint.R;
import app.util.ViewTintHelper;

public final class DrawSketchBinding extends FrameBaseBinding {

    /**
     * Holds slots 2 to 5 by id. Slot 0, the container, and slot 1, the tagged image passed to the
     * super constructor, are found through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit is dirty until the constructor's invalidateAll leaves only 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTopAppbar, 2);
        sViewsWithIds.put(R.id.ivHelp, 3);
        sViewsWithIds.put(R.id.rcvDrawOption, 4);
        sViewsWithIds.put(R.id.adsContainer, 5);
    }

    public DrawSketchBinding(View root, DataBindingComponent bindingComponent) {
        // 6 is the length of the mapped array, covering indices 0 to 5.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private DrawSketchBinding(View root, DataBindingComponent bindingComponent, Object[] mapped) {
        // Index 5 is adsContainer, 3 is ivHelp and 4 is rcvDrawOption, as listed in sViewsWithIds.
        super(bindingComponent, root, (FrameLayout) mapped[5], (ImageView) mapped[1], (ImageView) mapped[3],
                (RecyclerView) mapped[4]);
        LinearLayout topAppbar = (LinearLayout) mapped[2];

        // iconA is assigned by the super constructor, so it can only be used after that call.
        this.iconA.setTag(null);

        ConstraintLayout container = (ConstraintLayout) mapped[0];
        container.setTag(null);

        setRootTag(root);

        // Runs after iconA is ready, because the rebind it requests tints that view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object variable) {
        boolean value = true;
        return value;
    }

    @Override
    public final boolean onFieldChange(int id, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and resets the flags under the lock, so bits set during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // TINT COLOR
        int colorBase = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            colorBase = R.color.gray_alpha80;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // For flags 0x1 this calls setTint(iconA, true, gray_alpha80); with flags 0 it makes
            // no call.
            ViewTintHelper.setTint(iconA, true, colorBase);
        }

    }
}
