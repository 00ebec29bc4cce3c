/*
 * Implements FrameContainerBinding. mapBindings fills five slots from the root: the RelativeLayout
 * root in 0 and the mapped views in 1 to 4. The constructor passes the adsContainer frame to the
 * base class and keeps the root for tinting. A single dirty bit makes each executeBindings pass
 * the root layout and gray_alpha80 to ViewTintHelper.setTint.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.ar.drawing.drawsketch.paint.R;
import app.util.ViewTintHelper;

public final class FrameContainerBindingImpl extends FrameContainerBinding {

    /**
     * Slot numbers for adsContainer (1), tvTileCategory (2), tvSeeAll (3) and rcvImages (4). The
     * casts in the constructor rely on these positions.
     */
    public static final SparseIntArray viewIdIndexes;
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.adsContainer, 1);
        viewIdIndexes.put(R.id.tvTileCategory, 2);
        viewIdIndexes.put(R.id.tvSeeAll, 3);
        viewIdIndexes.put(R.id.rcvImages, 4);
    }
    public FrameContainerBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 5 slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdIndexes));
    }
    private FrameContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[1]
            );
        // The remaining views are only type-checked; the base binding does not keep them.
        RecyclerView recyclerView = (RecyclerView) bindings[4];
        TextView seeAllText = (TextView) bindings[3];
        TextView categoryText = (TextView) bindings[2];
        // Every bit is set until invalidateAll below leaves only 0x1.
        this.dirtyFlags = -1;
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Clears the root's tag once it has been read into the bindings array.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag tested, so it marks every binding stale.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending from construction until the first executeBindings clears the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, since nothing here reads a variable.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Copying and clearing under the lock lets a concurrent invalidateAll re-mark the binding
        // for a later pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        int colorUtil0 = 0;
        if ((dirtyFlagsLocal & 0x1L) != 0) {
            colorUtil0 = R.color.gray_alpha80;
        }
        if ((dirtyFlagsLocal & 0x1L) != 0) {
            // Tints the RelativeLayout root rather than a card view.
            ViewTintHelper.setTint(this.rootLayout, Boolean.TRUE, colorUtil0);
        }
    }
}
