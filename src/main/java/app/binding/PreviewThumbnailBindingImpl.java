/*
 * Implements PreviewThumbnailBinding over a four-slot bindings array: a ConstraintLayout root, a
 * CardView, and the tvImage and ivFavorite views. The constructor passes slots 3 and 2 to the base
 * class and keeps the root and the card. Each executeBindings run with the dirty bit set passes
 * both of them and gray_alpha80 to ViewTintHelper.setTint.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norletor.ar.drawing.drawsketch.paint.R;
import app.util.ViewTintHelper;

public final class PreviewThumbnailBindingImpl extends PreviewThumbnailBinding {

    /**
     * tvImage is at slot 2 and ivFavorite at slot 3; slots 0 and 1 hold the root and the card.
     */
    public static final SparseIntArray viewIdIndexes;
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public long dirtyFlags;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.tvImage, 2);
        viewIdIndexes.put(R.id.ivFavorite, 3);
    }
    public PreviewThumbnailBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 4 slots: root, card, and the two image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
    }
    private PreviewThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (ivFavorite) is passed first, so it becomes leftImage and tvImage becomes
        // rightImage.
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            );
        // Every bit is set until invalidateAll replaces the value with 0x1.
        this.dirtyFlags = -1;
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.cardView = ((CardView) bindings[1]);
        // Clears the card's tag, as for the root, once both are held in fields.
        this.cardView.setTag(null);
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
        // Every variable id is accepted and ignored; no binding depends on one.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Takes and resets the flags atomically so that a concurrent invalidateAll is not lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        int colorUtil0 = 0;
        if ((dirtyFlagsLocal & 0x1L) != 0) {
            colorUtil0 = R.color.gray_alpha80;
        }
        if ((dirtyFlagsLocal & 0x1L) != 0) {
            // Both the root and the card receive the same color resource in the same pass.
            ViewTintHelper.setTint(this.rootLayout, Boolean.TRUE, colorUtil0);
            ViewTintHelper.setTint(this.cardView, Boolean.TRUE, colorUtil0);
        }
    }
}
