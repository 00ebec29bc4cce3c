/*
 * Concrete binding for an image-with-title row. It maps five slots, passes the image and title to
 * ImageTitleItemBinding, and keeps the inner CardView from slot 1 as its own field. On each rebind
 * that finds the dirty bit set, it tints that card with gray_alpha60 through ViewTintHelper. Its
 * base constructor takes the root first and the binding component last.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class ImageCardBinding extends ImageTitleItemBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  /**
   * The inner card from slot 1. It has no entry in sViewsWithIds and is the only view
   * executeBindings touches.
   */
  public final CardView mboundView1;

  static {
    sViewsWithIds = new SparseIntArray();
    // The ids start at slot 2 because slots 0 and 1 hold the root and the inner card.
    sViewsWithIds.put(R.id.iv_image, 2);
    sViewsWithIds.put(R.id.tvImage, 3);
    sViewsWithIds.put(R.id.iv_next, 4);
  }

  public ImageCardBinding(View root, DataBindingComponent bindingComponent) {
    // Five slots: the root, the inner card and the three ids.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // The views are mapped once and handed on to the base constructor.
  private ImageCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The arguments follow ImageTitleItemBinding's order: root, image, title, then component. Slot
    // 4 (iv_next) gets no field.
    super(root
      , (ImageView) bindings[2]
      , (TextView) bindings[3]
      , bindingComponent
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Assigned after super, because Java requires the base constructor call to come first.
    this.mboundView1 = (CardView) bindings[1];
    // Clears the inner card's plain tag, as was just done for the root ConstraintLayout.
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the dirty bit so the first rebind applies the tint.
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
    // Reads and clears the flags in one locked step, so a concurrent invalidateAll is not
    // overwritten.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: the first pass after invalidateAll reads 1 and tints mboundView1 with gray_alpha60.
    // A pass with no pending bits reads 0 and skips applyTint.
    final int bindingValueJavaLangInteger0Cast0JavaLangIntegerCompIdGrayAlpha60 = ((0x1L & dirtyFlags) != 0) ? R.color.gray_alpha60 : 0;
    if ((dirtyFlags & 0x1L) != 0) {
        ViewTintHelper.applyTint(this.mboundView1, true, bindingValueJavaLangInteger0Cast0JavaLangIntegerCompIdGrayAlpha60);
    }
  }
}
