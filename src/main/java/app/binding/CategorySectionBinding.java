/*
 * Abstract data-binding holder for a section made of a RecyclerView, a RelativeLayout title bar
 * and two TextViews. Subclasses map the inflated views and pass them to the constructor, which
 * keeps them as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CategorySectionBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final RecyclerView recyclerView;

  public final RelativeLayout titleLayout;

  public final TextView titleText;

  public final TextView seeAllText;

  public CategorySectionBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, RelativeLayout titleLayout, TextView titleText,
      TextView seeAllText) {
    // The 0 tells ViewDataBinding there are no observable local fields, matching
    // LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.seeAllText = seeAllText;
  }
}
