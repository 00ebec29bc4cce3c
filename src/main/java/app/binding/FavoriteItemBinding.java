/*
 * Concrete binding built on ImageCardBaseBinding. It maps the root CardView and two ImageViews
 * into the cardView, imageView and favoriteView fields. On each rebind that finds the dirty bit
 * set, it tints cardView with gray_alpha80 through ViewTintHelper. invalidateAll sets that bit and
 * schedules the rebind, and executeBindings reads and clears it under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class FavoriteItemBinding extends ImageCardBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 keeps a rebind pending from construction on.
   */
  public long mDirtyFlags = -1;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvImage, 1);
    sViewsWithIds.put(R.id.ivFavorite, 2);
  }

  public FavoriteItemBinding(View root, DataBindingComponent bindingComponent) {
    // Three slots: the root plus tvImage and ivFavorite.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // The views are mapped once and handed on to the base constructor.
  private FavoriteItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 1 (tvImage) fills imageView and slot 2 (ivFavorite) fills favoriteView. Swapping the
    // two ImageView arguments would still compile but bind the wrong views.
    super(bindingComponent, root
      , (CardView) bindings[0]
      , (ImageView) bindings[1]
      , (ImageView) bindings[2]
      );
    // cardView is the root here; its plain tag is cleared and setRootTag then registers the
    // binding on it.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Only requests the rebind; the tint happens later, in executeBindings.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True while any flag bit remains set.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reads and clears the flags in one locked step, so a concurrent invalidateAll is not
        // overwritten.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // With dirtyFlags 1 the colour is gray_alpha80. With 0 it is 0, the next check skips
    // applyTint, and so 0 is never passed.
    final int bindingValueJavaLangInteger0Cast0JavaLangIntegerCompIdGrayAlpha80 = ((0x1L & dirtyFlags) != 0) ? R.color.gray_alpha80 : 0;
    if ((dirtyFlags & 0x1L) != 0) {
        ViewTintHelper.applyTint(this.cardView, true, bindingValueJavaLangInteger0Cast0JavaLangIntegerCompIdGrayAlpha80);
    }
  }
}
