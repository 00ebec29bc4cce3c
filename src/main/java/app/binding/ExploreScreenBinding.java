/*
 * Concrete binding for the explore layout. The public constructor maps the inflated view tree into
 * ten slots, and the private one casts selected slots into the base class fields and then marks
 * the binding dirty. No variables or expressions are bound, so a rebind only clears the dirty
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norletor.ar.drawing.drawsketch.paint.R;

public final class ExploreScreenBinding extends ExploreTabsBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
   * root.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with every bit set, so a binding counts as pending even before invalidateAll
   * runs.
   */
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llTopAppbar, 1);
    sViewsWithIds.put(R.id.clSearch, 2);
    sViewsWithIds.put(R.id.ivSearch, 3);
    sViewsWithIds.put(R.id.tvHint, 4);
    sViewsWithIds.put(R.id.ivFilter, 5);
    sViewsWithIds.put(R.id.tvExplore, 6);
    sViewsWithIds.put(R.id.tabLayout, 7);
    sViewsWithIds.put(R.id.viewPager, 8);
    sViewsWithIds.put(R.id.btn_import_image, 9);
  }

  public ExploreScreenBinding(View root, DataBindingComponent bindingComponent) {
    // Ten slots: the root plus the nine ids in sViewsWithIds.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  // The views are mapped once and handed on to the base constructor.
  private ExploreScreenBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The root in slot 0 becomes topAppbarLayout, while slots 1, 3 and 4 are not passed to any
    // field. The arguments follow the base constructor's order, not the slot order.
    super(bindingComponent, root,
      (ImageView) bindings[9]
      , (RelativeLayout) bindings[2]
      , (ConstraintLayout) bindings[0]
      , (ImageView) bindings[5]
      , (TabLayout) bindings[7]
      , (ImageView) bindings[6]
      , (ViewPager2) bindings[8]
      );
    // Clears the root's plain tag; setRootTag below then registers the binding on the same view.
    this.topAppbarLayout.setTag(null);
    // Stores this binding on the root so the library can find it again from the view.
    setRootTag(root);
    // Called last so the first rebind sees a fully built object.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it immediately.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts. Once executeBindings resets the flags to 0, this returns false until
        // invalidateAll runs again.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any id and value without storing anything.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because there are no observed fields whose change could dirty this binding.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so clearing the flag under the lock is the whole rebind.
        mDirtyFlags = 0;
    }
  }
}
