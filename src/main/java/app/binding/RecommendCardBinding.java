/*
 * Concrete binding for a recommendation card on CardImageBaseBinding. It maps five slots and
 * passes the root CardView, a ShapeableImageView and the tv_name TextView to the base. On each
 * rebind that finds the dirty bit set, it tints the card root with gray_alpha80 through
 * ViewTintHelper. invalidateAll sets that bit and requests the rebind, and executeBindings reads
 * and clears it under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class RecommendCardBinding extends CardImageBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 so a first rebind is pending from construction on.
   */
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvImage, 1);
    sViewsWithIds.put(R.id.tv_recommend, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.iv_next, 4);
  }

  public RecommendCardBinding(View root, DataBindingComponent bindingComponent) {
    // Five slots: the root plus the four ids.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // The views are mapped once and handed on to the base constructor.
  private RecommendCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Only the root, tvImage (1) and tv_name (3) are passed; slots 2 (tv_recommend) and 4
    // (iv_next) get no field.
    super(bindingComponent, root, (CardView) bindings[0], (ShapeableImageView) bindings[1],
        (TextView) bindings[3]);
    // cardRoot is the root, so its plain tag is cleared before setRootTag registers the binding.
    this.cardRoot.setTag(null);
    setRootTag(root);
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
            // True while any flag bit is set.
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
    // Copies and clears the flags in one locked step, so a concurrent invalidateAll is not
    // overwritten.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: dirtyFlags 1 gives gray_alpha80 and one applyTint call; dirtyFlags 0 gives 0 and no
    // call.
    final int bindingValueJavaLangInteger0Cast0JavaLangIntegerCompIdGrayAlpha80 = ((0x1L & dirtyFlags) != 0) ? R.color.gray_alpha80 : 0;
    if ((dirtyFlags & 0x1L) != 0) {
        ViewTintHelper.applyTint(this.cardRoot, true, bindingValueJavaLangInteger0Cast0JavaLangIntegerCompIdGrayAlpha80);
    }
  }
}
