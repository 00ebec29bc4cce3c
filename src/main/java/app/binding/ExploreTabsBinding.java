/*
 * Abstract binding for fragment_home: a search bar, a top app bar, filter, search and import
 * icons, a TabLayout and a ViewPager2, all kept as final fields. Subclasses map the views and pass
 * them through the constructor. The static inflate builds the layout with the default binding
 * component and returns the binding the library maps to it, typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norletor.ar.drawing.drawsketch.paint.R;

public abstract class ExploreTabsBinding extends ViewDataBinding {
  /**
   * Zero observable fields, which is why the constructor passes 0 to the base class.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ImageView btnImportImage;

  public final RelativeLayout searchLayout;

  public final ConstraintLayout topAppbarLayout;

  public final ImageView filterIcon;

  public final TabLayout tabLayout;

  public final ImageView searchIcon;

  public final ViewPager2 viewPager;

  public ExploreTabsBinding(Object _bindingComponent, View _root,
      ImageView btnImportImage, RelativeLayout searchLayout, ConstraintLayout topAppbarLayout,
      ImageView filterIcon, TabLayout tabLayout, ImageView searchIcon, ViewPager2 viewPager) {
    // The 0 must match LOCAL_FIELD_COUNT; it sizes the base class's tracking of observed fields.
    super(_bindingComponent, _root, 0);
    this.btnImportImage = btnImportImage;
    this.searchLayout = searchLayout;
    this.topAppbarLayout = topAppbarLayout;
    this.filterIcon = filterIcon;
    this.tabLayout = tabLayout;
    this.searchIcon = searchIcon;
    this.viewPager = viewPager;
  }

  /**
   * Inflates fragment_home with the default binding component; the parent supplies layout params and
   * takes the root only when attachToParent is true.
   */
  @NonNull
  public static ExploreTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
          boolean attachToParent) {
    // inflateInternal inflates the layout and looks up its binding. The type argument only types
    // the result, and DataBindingUtil supplies whatever default component is currently set.
    return ViewDataBinding.<ExploreTabsBinding>inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent,
            DataBindingUtil.getDefaultComponent());
  }
}
