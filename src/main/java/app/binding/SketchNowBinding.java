/*
 * Binds a layout holding a thumbnail image and two texts, which are passed to TextBaseBinding from
 * slots 3, 2 and 1; the ConstraintLayout at slot 0 is kept as the root field. The constructor
 * clears the root's binding tag, links the view and invalidates, which sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and, for bit 0x1, passes
 * gray_alpha80 to ViewTintHelper.setTint for root.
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

public final class SketchNowBinding extends TextBaseBinding {

    /**
     * Holds slots 1 to 3 by id; slot 0 comes from the layout's binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 until the constructor's invalidateAll leaves only 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout root;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvThumbnail, 1);
        sViewsWithIds.put(R.id.tvSketchNow, 2);
        sViewsWithIds.put(R.id.tvMusicSketch, 3);
    }

    public SketchNowBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // Four slots, indices 0 to 3.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private SketchNowBinding(View view, DataBindingComponent bindingComponent, Object[] mapped) {
        // The order is the music-sketch text, the sketch-now text, then the thumbnail image,
        // matching the super constructor's parameters.
        super(bindingComponent, view, (TextView) mapped[3], (TextView) mapped[2], (ImageView) mapped[1]);

        root = (ConstraintLayout) mapped[0];
        root.setTag(null);

        setRootTag(view);

        // Runs after root is assigned, because the rebind tints it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // Returns true for any id; nothing is stored.
        boolean value = true;
        return value;
    }

    @Override
    public final boolean onFieldChange(int id, Object observable, int fieldId) {
        // No observable fields exist, so this never reports a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a concurrent invalidateAll is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // TINT COLOR
        int colorBase = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            colorBase = R.color.gray_alpha80;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // For flags 0x1 this calls setTint(root, true, gray_alpha80); otherwise no call is
            // made.
            ViewTintHelper.setTint(root, true, colorBase);
        }

    }
}
