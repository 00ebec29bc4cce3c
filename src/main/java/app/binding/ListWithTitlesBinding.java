/*
 * Abstract binding for a RecyclerView with a title and a subtitle text. Subclasses fill the three
 * final fields through the constructor. The static inflate builds item_categories_horizontal with
 * the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.ar.drawing.drawsketch.paint.R;

public abstract class ListWithTitlesBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public ListWithTitlesBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
    // 0 local fields: nothing in this binding is observed.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Inflates item_categories_horizontal with the default binding component; the parent supplies layout params and
   * takes the root only when attachToParent is true.
   */
  @NonNull
  public static ListWithTitlesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
          boolean attachToParent) {
    // Returns whatever binding the library maps to this layout, typed as this class. The parent
    // lends layout params, and the root is added to it only when attachToParent is true.
    return ViewDataBinding.<ListWithTitlesBinding>inflateInternal(inflater, R.layout.item_categories_horizontal, parent, attachToParent,
            DataBindingUtil.getDefaultComponent());
  }
}
