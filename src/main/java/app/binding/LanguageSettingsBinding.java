/*
 * Concrete LanguageScreenBinding. It maps six slots, casts four of them into the base fields, and
 * leaves the ConstraintLayout root and the ll_header slot without a field. No variables or
 * expressions are bound, so a rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.ar.drawing.drawsketch.paint.R;

public final class LanguageSettingsBinding extends LanguageScreenBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 keeps a rebind pending from construction on.
   */
  public long mDirtyFlags = -1;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_header, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_save, 3);
    sViewsWithIds.put(R.id.rv_language, 4);
    sViewsWithIds.put(R.id.ads_container, 5);
  }

  public LanguageSettingsBinding(View root, DataBindingComponent bindingComponent) {
    // Six slots: the root plus the five ids.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // The views are mapped once and handed on to the base constructor.
  private LanguageSettingsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The arguments follow the base constructor, not the slot order: ads (5), back (2), list (4),
    // save (3).
    super(bindingComponent, root
      , (FrameLayout) bindings[5]
      , (FrameLayout) bindings[2]
      , (RecyclerView) bindings[4]
      , (FrameLayout) bindings[3]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Runs after the root's plain tag is cleared, and registers this binding on the root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules the rebind, which only resets the flag.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // True until executeBindings resets the flags.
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
        // Nothing to bind, so clearing the flag under the lock completes the pass.
        mDirtyFlags = 0;
    }
  }
}
