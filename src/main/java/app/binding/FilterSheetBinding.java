/*
 * Concrete binding for a filter sheet. It maps 21 slots (the root plus 20 ids) and passes 19 of
 * them to BottomsheetFilterBinding in the order its constructor expects. These are three
 * RoundedImageView previews, three selection boxes, four sort RadioButtons, three type rows and
 * six texts. No variables or expressions are bound, so executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norletor.ar.drawing.drawsketch.paint.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FilterSheetBinding extends BottomsheetFilterBinding {
  /**
   * Type rows and images use slots 2 to 10, progress texts 11 to 14, sort buttons 15 to 18, and
   * cancel and apply 19 and 20. Slot 1 holds llSampleType.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Every bit is set, so a rebind is pending from construction on.
   */
  public long mDirtyFlags = -1;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llSampleType, 1);
    sViewsWithIds.put(R.id.rlTypeAll, 2);
    sViewsWithIds.put(R.id.ivAll, 3);
    sViewsWithIds.put(R.id.ivSelectBoxAll, 4);
    sViewsWithIds.put(R.id.rlTypeColor, 5);
    sViewsWithIds.put(R.id.ivColor, 6);
    sViewsWithIds.put(R.id.ivSelectBoxColor, 7);
    sViewsWithIds.put(R.id.rlTypeSketch, 8);
    sViewsWithIds.put(R.id.ivSketch, 9);
    sViewsWithIds.put(R.id.ivSelectBoxSketch, 10);
    sViewsWithIds.put(R.id.tvProgressAll, 11);
    sViewsWithIds.put(R.id.tvProgressNotDrawn, 12);
    sViewsWithIds.put(R.id.tvProgressDrawing, 13);
    sViewsWithIds.put(R.id.tvProgressFinished, 14);
    sViewsWithIds.put(R.id.rbNewest, 15);
    sViewsWithIds.put(R.id.rbOldest, 16);
    sViewsWithIds.put(R.id.rbEasiest, 17);
    sViewsWithIds.put(R.id.rbHardest, 18);
    sViewsWithIds.put(R.id.tvCancel, 19);
    sViewsWithIds.put(R.id.tvApply, 20);
  }

  public FilterSheetBinding(View root, DataBindingComponent bindingComponent) {
    // 21 slots: the root in slot 0 plus the 20 ids listed.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }

  // The views are mapped once and handed on to the base constructor.
  private FilterSheetBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The order is positional, not by slot. ivAll (3) and ivColor (6) come first, but ivSketch (9)
    // only follows the select boxes, and the sort buttons go easiest, hardest, newest, oldest.
    // Swapping two same-typed arguments compiles but binds the wrong views.
    super(bindingComponent, root
      , (RoundedImageView) bindings[3]
      , (RoundedImageView) bindings[6]
      , (ImageView) bindings[4]
      , (ImageView) bindings[7]
      , (ImageView) bindings[10]
      , (RoundedImageView) bindings[9]
      , (RadioButton) bindings[17]
      , (RadioButton) bindings[18]
      , (RadioButton) bindings[15]
      , (RadioButton) bindings[16]
      , (ConstraintLayout) bindings[2]
      , (ConstraintLayout) bindings[5]
      , (ConstraintLayout) bindings[8]
      , (TextView) bindings[20]
      , (TextView) bindings[19]
      , (TextView) bindings[11]
      , (TextView) bindings[13]
      , (TextView) bindings[14]
      , (TextView) bindings[12]
      );
    ((LinearLayout) bindings[0]).setTag(null);
    // Runs after the root LinearLayout's plain tag is cleared; neither the root nor slot 1 gets a
    // field.
    setRootTag(root);
    // Leaves the flag at 1 and asks for a rebind, which resets it to 0.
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
            // True until executeBindings clears the flags.
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any id and value without storing them.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Uses the same monitor as invalidateAll and hasPendingBindings, so the three see a
        // consistent flag.
        mDirtyFlags = 0;
    }
  }
}
