/*
 * Binds the search screen. The library walks the root into ten slots, using sViewsWithIds for
 * slots 2 to 9; slot 1, the search icon, has no entry in that table and is found through its
 * binding tag. Six slots become base fields and three are only type checked. The only binding step
 * tints the search icon through ViewTintHelper with gray_alpha80 when bit 0 of mDirtyFlags is set.
 * invalidateAll sets that bit and executeBindings clears it under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class SearchBinding extends SearchBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTopAppbar, 2);
        sViewsWithIds.put(R.id.clSearch, 3);
        sViewsWithIds.put(R.id.ivSearch, 4);
        sViewsWithIds.put(R.id.edtSearch, 5);
        sViewsWithIds.put(R.id.ivCloseSearch, 6);
        sViewsWithIds.put(R.id.rcvSearchRecommendation, 7);
        sViewsWithIds.put(R.id.rcvImageResults, 8);
        sViewsWithIds.put(R.id.adsContainer, 9);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step keeps an invalidation made during
            // the rebind from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long rebindAll = dirtyFlags & 0x1L;
        // With mDirtyFlags 0x1, rebindAll is 1 and the tint is gray_alpha80. With 0 the value
        // stays 0 and the if skips the call, so 0 is not passed to applyTint.
        int searchIconAppCompatImageViewTint = rebindAll != 0 ? R.color.gray_alpha80 : 0;
        if (rebindAll != 0) {
                ViewTintHelper.applyTint(this.searchIcon, Boolean.TRUE, searchIconAppCompatImageViewTint);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public SearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots: the root at 0, the tagged search icon at 1, and ids 2 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container comes from adsContainer (9), searchInput from edtSearch (5), searchIcon from
        // slot 1, closeIcon from ivCloseSearch (6), imageResults from rcvImageResults (8) and
        // recommendations from rcvSearchRecommendation (7).
        super(bindingComponent, root
                , (FrameLayout) bindings[9]
                , (AppCompatEditText) bindings[5]
                , (ImageView) bindings[1]
                , (AppCompatImageView) bindings[6]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[7]
        );
        // Type checks for bound views that have no field
        RelativeLayout clSearch = (RelativeLayout) bindings[3];
        AppCompatImageView ivSearch = (AppCompatImageView) bindings[4];
        LinearLayout llTopAppbar = (LinearLayout) bindings[2];
        // Clears the tags that mapBindings read on slot 1 and the root, before setRootTag stores
        // this binding on the root.
        searchIcon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
