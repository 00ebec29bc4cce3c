/*
 * Data binding for a recommended-album card. The constructor maps the card's views into slots,
 * hands the image and title to the base binding and marks the binding dirty. The single dirty bit
 * means the card's ripple foreground still has to be applied; executeBindings applies it and
 * clears the flags. The layout has no variables or observed fields, so after the first pass only
 * invalidateAll marks the card dirty again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.util.ViewTintHelper;

import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * Binds item_search_recommend_album, a recommended album in search: a card with the album's
 * shaped image and title. Like the other album cards, the card root gets the gray touch effect.
 */
public final class ShapeImageBinding extends ShapeImageBaseBinding {
  /**
   * Slot 0 is the root card; the two ids take slots 1 and 2.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to the single bit that
   * executeBindings checks.
   */
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivImage, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
  }

  public ShapeImageBinding(View root, DataBindingComponent bindingComponent) {
    // mapBindings walks the view tree into 3 slots, the root at 0 and each view with a listed id
    // at its slot.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ShapeImageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ShapeableImageView) bindings[1], (TextView) bindings[2]);
    ((CardView) bindings[0]).setTag(null);
    // setRootTag stores this binding on the root view, so the view leads back to its binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Guarded by the instance lock because executeBindings reads and clears the same flags.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field feeds this layout, so a field change never asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Reading and clearing happen together, so an invalidateAll after this point sets the bit
    // again and gets its own pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        ViewTintHelper.applyTint(getRoot(), true, R.color.gray_alpha80);
    }
  }
}
