package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a list with a title and a subtitle. No fields are observed, hence the 0 passed up.
 */
public abstract class ListWithTitlesBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public ListWithTitlesBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
