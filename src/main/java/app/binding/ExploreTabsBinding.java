package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the explore screen with tabs. Subclasses find them in the inflated layout and
 * pass them in.
 */
public abstract class ExploreTabsBinding extends ViewDataBinding {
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
    // The last argument is the number of observed local fields. It matches LOCAL_FIELD_COUNT, so
    // no field change can trigger a rebind here.
    super(_bindingComponent, _root, 0);
    this.btnImportImage = btnImportImage;
    this.searchLayout = searchLayout;
    this.topAppbarLayout = topAppbarLayout;
    this.filterIcon = filterIcon;
    this.tabLayout = tabLayout;
    this.searchIcon = searchIcon;
    this.viewPager = viewPager;
  }
}
