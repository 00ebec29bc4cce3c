/*
 * Concrete binding for a favourite card. It maps three slots and hands the root CardView and two
 * ImageViews to CardBaseBinding3. On each rebind that finds the dirty bit set, it tints the card
 * root with the gray_alpha80 colour through ViewTintHelper. invalidateAll sets that bit and
 * requests the rebind, and executeBindings reads and clears it under the object lock before
 * tinting.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class FavoriteCardBinding extends CardBaseBinding3 {
  /**
   * tvImage goes to slot 1 and ivFavorite to slot 2; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 has every bit set, so hasPendingBindings reports true from construction on.
   */
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvImage, 1);
    sViewsWithIds.put(R.id.ivFavorite, 2);
  }

  public FavoriteCardBinding(View root, DataBindingComponent bindingComponent) {
    // Three slots: the root CardView plus the two listed ids.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // The views are mapped once and handed on to the base constructor.
  private FavoriteCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The argument order must match the base constructor: slot 0 (root), then slot 2 (ivFavorite)
    // before slot 1 (tvImage).
    super(bindingComponent, root, (CardView) bindings[0], (ImageView) bindings[2],
        (ImageView) bindings[1]);
    // cardRoot is the root view, so this clears its plain tag before setRootTag registers the
    // binding.
    this.cardRoot.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests the first rebind, which applies the tint.
    invalidateAll();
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
    // Copies and clears the flags in one locked step. If invalidateAll runs right after this, its
    // bit is kept for the next pass instead of being overwritten.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: after invalidateAll, dirtyFlags is 1, giving gray_alpha80 and one applyTint call. A
    // later pass with nothing pending reads 0, yields 0 and skips the tint.
    final int bindingValueJavaLangInteger0Cast0JavaLangIntegerCompIdGrayAlpha80 = ((0x1L & dirtyFlags) != 0) ? R.color.gray_alpha80 : 0;
    if ((dirtyFlags & 0x1L) != 0) {
        ViewTintHelper.applyTint(this.cardRoot, true, bindingValueJavaLangInteger0Cast0JavaLangIntegerCompIdGrayAlpha80);
    }
  }
}
