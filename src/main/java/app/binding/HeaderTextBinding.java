/*
 * Abstract binding that holds one title TextView. Its static inflate builds item_title_album with
 * the default binding component and returns the binding the library maps to that layout, typed as
 * this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

public abstract class HeaderTextBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final TextView titleText;

  public HeaderTextBinding(Object _bindingComponent, View _root, TextView titleText) {
    // 0 local fields: nothing in this binding is observed.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }

  /**
   * Inflates item_title_album with the default binding component; the parent supplies layout params and
   * takes the root only when attachToParent is true.
   */
  @NonNull
  public static HeaderTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
          boolean attachToParent) {
    // The type argument only types the result; the default component is whatever DataBindingUtil
    // currently holds.
    return ViewDataBinding.<HeaderTextBinding>inflateInternal(inflater, R.layout.item_title_album, parent, attachToParent,
            DataBindingUtil.getDefaultComponent());
  }
}
