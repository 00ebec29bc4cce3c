/*
 * Binds a category tile layout. The container and the inner RelativeLayout come from binding tags
 * at slots 0 and 1, while the title text and image list at slots 2 and 3 are found by id but kept
 * only as locals. Only the RelativeLayout becomes a field. After the tags are cleared and the view
 * is linked, invalidateAll sets bit 0x1 and requests a rebind. executeBindings clears the flags
 * under the lock and, for bit 0x1, passes gray_alpha80 to ViewTintHelper.setTint for that field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.ar.drawing.drawsketch.paint.R;
import app.util.ViewTintHelper;

public final class ImageCategoryBinding extends ImageCategoryBindingBase {

    /**
     * The id-to-slot map handed to mapBindings; slots 0 and 1 are missing because they come from
     * binding tags.
     */
    public static final SparseIntArray viewIds;

    static {

        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvTileCategory, 2);
        viewIds.put(R.id.rcvImages, 3);
    }

    /**
     * Starts at -1 so every bit is dirty until the constructor's invalidateAll sets exactly 0x1.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final RelativeLayout root;

    public ImageCategoryBinding(@NonNull View view, DataBindingComponent bindingComponent) {
        // Four slots: 0 is the container, 1 is root, 2 is the title and 3 is the image list.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    // Receives the views mapped before the super constructor runs.
    private ImageCategoryBinding(View view, DataBindingComponent bindingComponent, Object[] mapped) {
        // The base takes no views, so every view after this point comes only from mapped.
        super(bindingComponent, view);
        RecyclerView rcvImages = (RecyclerView) mapped[3];
        TextView tvTileCategory = (TextView) mapped[2];

        NestedScrollView container = (NestedScrollView) mapped[0];
        container.setTag(null);

        root = (RelativeLayout) mapped[1];
        root.setTag(null);

        // Links the inflated view passed in, not the root field.
        setRootTag(view);

        // Must follow the assignment of root, which executeBindings tints.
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
            // The flags are copied and reset under the lock, so any invalidateAll that arrives
            // meanwhile is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // TINT COLOR
        int colorBase = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            colorBase = R.color.gray_alpha80;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // For flags 0x1 this passes (root, true, gray_alpha80); a later pass with flags 0
            // skips the call.
            ViewTintHelper.setTint(root, true, colorBase);
        }
    }
}
