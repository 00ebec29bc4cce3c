/*
 * Concrete binding over EditContentBaseBinding. The constructor gathers thirteen view slots,
 * passes seven of them to the base and clears the lookup tags on the views it touches. A single
 * dirty bit drives rebinding: invalidateAll sets it and requests a rebind, and executeBindings
 * takes and clears it under the lock, then applies the gray_alpha80 tint to btSketch and helpIcon.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class EditContentBinding extends EditContentBaseBinding {
    /**
     * The ids here fill slots 3 to 12; slots 0 to 2 are left to mapBindings' tag lookup, and slot
     * 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.llTopAppbar, 3);
        viewIdMap.put(R.id.ivHelp, 4);
        viewIdMap.put(R.id.edt_content, 5);
        viewIdMap.put(R.id.tv_length, 6);
        viewIdMap.put(R.id.ll_tips, 7);
        viewIdMap.put(R.id.tv_prompt, 8);
        viewIdMap.put(R.id.ivDraw, 9);
        viewIdMap.put(R.id.tv_content, 10);
        viewIdMap.put(R.id.shine, 11);
        viewIdMap.put(R.id.adsContainer, 12);
    }

    public EditContentBinding(@NonNull final View root,
                              @NonNull final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                null, viewIdMap));
    }

    private EditContentBinding(final View root,
                               final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Arguments go by position: frame is slot 12 (adsContainer), btSketch slot 2, editText
        // slot 5 (edt_content), helpIcon slot 1, tipsLayout slot 7 (ll_tips), shineView slot 11
        // (shine) and promptText slot 6 (tv_length). Changing a viewIdMap number without updating
        // these indices hands the wrong view to the base, or throws ClassCastException.
        super(bindingComponent, root, (FrameLayout) bindings[12],
                (ConstraintLayout) bindings[2], (AppCompatEditText) bindings[5],
                (ImageView) bindings[1], (LinearLayout) bindings[7],
                (View) bindings[11], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        // btSketch and helpIcon are assigned by the superclass constructor, so their tags can only be
        // cleared after super returns.
        this.btSketch.setTag((Object) null);
        this.helpIcon.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the passed-in root view so it can be fetched from that view
        // later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 0 is ever set: after invalidateAll, 1 & 1 = 1 and both tints run, while a
        // repeat call with no new invalidate reads 0 and does nothing.
        final long dirtyFlags2 = dirtyFlags & 0x1L;
        Integer colorFrom = 0;
        if (dirtyFlags2 != 0x0L) {
            colorFrom = R.color.gray_alpha80;
        } else {
            colorFrom = 0;
        }
        // Both views are tinted in the same pass, so they always change together whenever bit 0 is
        // set.
        if (dirtyFlags2 != 0x0L) {
            ViewTintHelper.applyTint(this.btSketch, true, colorFrom);
            ViewTintHelper.applyTint(this.helpIcon, true, colorFrom);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
