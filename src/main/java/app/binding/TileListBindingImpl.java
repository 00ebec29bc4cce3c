/*
 * Implements TileListBinding over four slots: the RelativeLayout root, then tvTileCategory,
 * tvSeeAll and rcvImages. The constructor passes slots 3, 2 and 1 to the base class in that order
 * and keeps the root. Each executeBindings with the dirty bit set passes the root and gray_alpha80
 * to ViewTintHelper.setTint.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.ar.drawing.drawsketch.paint.R;
import app.util.ViewTintHelper;

public final class TileListBindingImpl extends TileListBinding {

    public static final SparseIntArray viewIdIndexes;
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    static {
        // Slots 1 to 3 hold tvTileCategory, tvSeeAll and rcvImages; slot 0 is the root.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.tvTileCategory, 1);
        viewIdIndexes.put(R.id.tvSeeAll, 2);
        viewIdIndexes.put(R.id.rcvImages, 3);
    }
    public TileListBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
    }
    private TileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The reverse slot order is needed: rcvImages goes to recyclerView, tvSeeAll to
        // subtitleText and tvTileCategory to titleText.
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Every bit is set until invalidateAll narrows the value to 0x1.
        this.dirtyFlags = -1;
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and discarded, since no binding uses one.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Snapshot and reset under the lock, so an invalidateAll during binding schedules another
        // pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        int colorUtil0 = 0;
        if ((dirtyFlagsLocal & 0x1L) != 0) {
            colorUtil0 = R.color.gray_alpha80;
        }
        if ((dirtyFlagsLocal & 0x1L) != 0) {
            ViewTintHelper.setTint(this.rootLayout, Boolean.TRUE, colorUtil0);
        }
    }
}
