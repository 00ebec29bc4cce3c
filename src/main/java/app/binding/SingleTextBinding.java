/*
 * Concrete HeaderTextBinding whose root is itself the title TextView. It uses one slot and no id
 * table, and its rebind only clears the dirty flag.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class SingleTextBinding extends HeaderTextBinding {
  public long mDirtyFlags = -1;

  public SingleTextBinding(View root, DataBindingComponent bindingComponent) {
    // One slot and a null id table mean the only mapped view is the root, cast to TextView.
    super(bindingComponent, root
      , (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]
      );
    // titleText is the root, so its plain tag is cleared before setRootTag registers the binding.
    this.titleText.setTag(null);
    setRootTag(root);
    // Starts a rebind pass that only resets the flag.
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
    synchronized(this) {
        // Nothing to bind, so clearing the flag under the lock is the whole pass.
        mDirtyFlags = 0;
    }
  }
}
