/*
 * Binds the main activity layout by id. bind finds each required child and binds the included
 * re-marketing layout through its own binding. If any view is missing, it throws naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * View binding for activity_main: the navigation host, the bottom navigation, the ad container and
 * the re-marketing banner (an include of layout_re_marketing).
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final LayoutReMarketingBinding llReMarketing;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer,
      @NonNull BottomNavigationView bottomNav,
      @NonNull LayoutReMarketingBinding llReMarketing) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.bottomNav = bottomNav;
    this.llReMarketing = llReMarketing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets layout params only from wherever it is later attached.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each step stores its id before the check, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.llReMarketing;
      View llReMarketingView = ViewBindings.findChildViewById(rootView, id);
      if (llReMarketingView == null) {
        break missingId;
      }
      // The include's root goes to LayoutReMarketingBinding, whose own bind checks that layout's
      // children.
      LayoutReMarketingBinding llReMarketing = LayoutReMarketingBinding.bind(llReMarketingView);

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, adsContainer, bottomNav, llReMarketing);
    }
    // getResourceName gives the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
