/*
 * Gives typed access to the onboarding screen's views and can build them itself. inflate creates
 * the layout and passes its root to bind, which looks up six child views in order. A missing view
 * stops the lookup at once and throws with that view's resource name, so a returned binding always
 * holds every view. bind also casts the root to LinearLayout, so the layout's root must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norletor.ar.drawing.drawsketch.paint.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * View binding for activity_onboarding: the page pager with its dots, the page text, the continue and
 * start buttons and the native ad container.
 */
public final class OnBoardingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Container that the screen fills with a native ad view at run time; bind only checks that it
   * exists.
   */
  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final TextView btContinue;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ViewPager2 viewPager;

  private OnBoardingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adsContainer,
      @NonNull TextView btContinue,
      @NonNull TextView btnStart,
      @NonNull SpringDotsIndicator springDotsIndicator,
      @NonNull TextView tvContent,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.btContinue = btContinue;
    this.btnStart = btnStart;
    this.springDotsIndicator = springDotsIndicator;
    this.tvContent = tvContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the root comes back detached, and its layout_
    // attributes from XML are not applied until a parent such as the activity's content view takes
    // it.
    return bind(inflater.inflate(R.layout.activity_onboarding, null, false));
  }

  @NonNull
  public static OnBoardingBinding bind(@NonNull View rootView) {
    // Each step stores its id before the check, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.adsContainer;
      // Lookups run in the order of the fields; the first missing one decides which name the
      // exception reports, even if later views are missing too.
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.btContinue;
      TextView btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.springDotsIndicator;
      // The dots widget is found by id like the platform views; a view of another type under this
      // id throws ClassCastException at this assignment.
      SpringDotsIndicator springDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The pager is looked up last, so a layout missing both the pager and tvContent reports
      // tvContent.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout, even
      // with all six views present.
      return new OnBoardingBinding((LinearLayout) rootView, adsContainer, btContinue, btnStart, springDotsIndicator, tvContent, viewPager);
    }
    // For example, with the viewPager view removed from the layout, id is R.id.viewPager and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
