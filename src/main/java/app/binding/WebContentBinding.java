/*
 * Holds views of several layouts in three loosely typed fields, with layoutType choosing how
 * getRoot casts the root. The first constructor takes layoutType from its caller, the second fixes
 * it at 3, and the third at 4. In the third form the root returned by getRoot is the
 * NestedScrollView held in thirdView, not rootGroup.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class WebContentBinding implements ViewBinding {
  /**
   * Cases 0 to 3 in getRoot cast rootGroup; any other value, including 4, returns thirdView
   * instead.
   */
  public final int layoutType;

  @NonNull
  public final ViewGroup rootGroup;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  /**
   * The caller's layoutType must match the type of rootGroup: 0 for a LinearLayout, 1 or 3 for a
   * ConstraintLayout, 2 for a CardView.
   */
  public WebContentBinding(@NonNull ViewGroup rootGroup, @NonNull ImageView containerView,
      @NonNull ImageView tileContent, @NonNull TextView secondaryView, int layoutType) {
    this.layoutType = layoutType;

    this.rootGroup = rootGroup;

    this.firstView = containerView;

    this.secondView = tileContent;

    this.thirdView = secondaryView;
  }

  /**
   * Fixes layoutType at 3, so getRoot returns rootGroup through getRootLayout.
   */
  public WebContentBinding(@NonNull ConstraintLayout rootGroup, @NonNull ImageView primaryView,
      @NonNull TextView containerView, @NonNull TextView firstView) {
    this.layoutType = 3;

    this.rootGroup = rootGroup;

    this.secondView = primaryView;

    this.thirdView = containerView;

    this.firstView = firstView;
  }

  /**
   * Here rootGroup is the inner LinearLayout, and the NestedScrollView, held in thirdView, is what
   * getRoot returns.
   */
  public WebContentBinding(@NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout contentLayout, @NonNull WebView webView) {
    this.layoutType = 4;

    this.thirdView = scrollView;

    this.firstView = recyclerView;

    this.rootGroup = contentLayout;

    this.secondView = webView;
  }

  /**
   * Casts rootGroup without checking layoutType; getRoot calls it only for types 1 and 3.
   */
  public ConstraintLayout getRootLayout() {
    return (ConstraintLayout) rootGroup;
  }

  @NonNull
  @Override
  public View getRoot() {
    switch (
      layoutType) {
      case 0:
        return (LinearLayout) rootGroup;
      case 1:
        return getRootLayout();
      case 2:
        return (CardView) rootGroup;
      case 3:
        return getRootLayout();
      default:
        // Used for layoutType 4 and any other value not listed, returning the scroll view held in
        // thirdView.
        return (NestedScrollView) thirdView;
    }
  }

}
