/*
 * Binds the premium purchase layout. The library maps the root into eight slots; four views go to
 * VideoBaseBinding's constructor and the other three are only type checked. No variables are
 * declared, so executeBindings just clears the dirty flag that invalidateAll sets.
 * hasPendingBindings therefore stays true from construction until the first execution.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

public final class PremiumIapBinding extends VideoBaseBinding {

    public PremiumIapBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots: the root NestedScrollView at 0 and ids 1 to 7 from idViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, idViews));
    }

    private PremiumIapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the order the base constructor expects: img_iap (1), ivClose (7), llPremium
        // (3), then video_iap (2). The two ImageViews could be swapped without any cast failing,
        // so the order must be kept by hand.
        super(bindingComponent, root,
                (ImageView) bindings[1],
                (ImageView) bindings[7],
                (LinearLayout) bindings[3],
                (VideoView) bindings[2]
                );
        // Type checks for bound views that have no field
        LinearLayout llContent = (LinearLayout) bindings[4];
        TextView tvAppName = (TextView) bindings[5];
        TextView tvDescription = (TextView) bindings[6];
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, with a rebind requested.
        invalidateAll();
    }
    public static final SparseIntArray idViews;

    static {
        idViews = new android.util.SparseIntArray();
        idViews.put(R.id.img_iap, 1);
        idViews.put(R.id.video_iap, 2);
        idViews.put(R.id.llPremium, 3);
        idViews.put(R.id.llContent, 4);
        idViews.put(R.id.tvAppName, 5);
        idViews.put(R.id.tvDescription, 6);
        idViews.put(R.id.ivClose, 7);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is changed; clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
