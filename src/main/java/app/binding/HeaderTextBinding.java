package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout showing a single title. No fields are observed, hence the 0 passed up.
 */
public abstract class HeaderTextBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final TextView titleText;

  public HeaderTextBinding(Object _bindingComponent, View _root, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }
}
