/*
 * Concrete CategorySectionBinding whose RelativeLayout root also serves as titleLayout. It maps
 * four slots and, on each rebind that finds the dirty bit set, tints that root with gray_alpha80
 * through ViewTintHelper. invalidateAll sets the bit and requests the rebind, and executeBindings
 * reads and clears it under the lock.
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

public final class SeeAllSectionBinding extends CategorySectionBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 so a rebind is pending from construction on.
   */
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTileCategory, 1);
    sViewsWithIds.put(R.id.tvSeeAll, 2);
    sViewsWithIds.put(R.id.rcvImages, 3);
  }

  public SeeAllSectionBinding(View root, DataBindingComponent bindingComponent) {
    // Four slots: the root plus the title, the see-all text and the list.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // The views are mapped once and handed on to the base constructor.
  private SeeAllSectionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
      // The root in slot 0 is passed as titleLayout, so the title bar and the root are the same
      // view.
      super(bindingComponent, root
      , (RecyclerView) bindings[3]
      , (RelativeLayout) bindings[0]
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      );
      // Clears the root's plain tag; setRootTag then registers the binding on it.
      this.titleLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value; nothing is stored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a concurrent invalidateAll is not
            // overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With dirtyFlags 1 this is gray_alpha80. With 0 it is 0 and applyTint below is skipped,
        // so 0 never reaches it.
        final int tintColor = ((0x1L & dirtyFlags) != 0) ? R.color.gray_alpha80 : 0;
        if ((dirtyFlags & 0x1L) != 0) {
            ViewTintHelper.applyTint(this.titleLayout, true, tintColor);
        }
    }
}
