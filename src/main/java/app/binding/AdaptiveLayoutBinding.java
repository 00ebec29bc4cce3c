/*
 * Holds the views of one of two layouts under shared, loosely typed fields, and records in
 * layoutType which constructor filled them so that getRoot can cast the root back. The constructor
 * taking a NestedScrollView root sets layoutType to 2, and the one taking a FrameLayout root sets
 * it to 1. One field can hold different widgets in each form: textView is a MaterialButton in one
 * and a VectorTextView in the other.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;

public final class AdaptiveLayoutBinding implements ViewBinding {
  /**
   * Set only by the constructors, to 1 or 2, and read by getRoot to pick the cast for rootGroup.
   */
  public final int layoutType;

  @NonNull
  public final ViewGroup rootGroup;

  @NonNull
  public final View containerView;

  @NonNull
  public final ViewGroup inputLayout;

  @NonNull
  public final View labelView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View bodyView;

  @NonNull
  public final View secondaryView;

  /**
   * The parameter order differs from the field order. In this form secondaryView is a
   * TextInputEditText, bodyView a WebView and textView a MaterialButton.
   */
  public AdaptiveLayoutBinding(@NonNull NestedScrollView rootGroup, @NonNull FrameLayout containerView,
      @NonNull TextInputEditText secondaryView, @NonNull TextInputLayout inputLayout,
      @NonNull MaterialButton textView, @NonNull WebView bodyView, @NonNull TextView labelView) {
    this.layoutType = 2;

    this.rootGroup = rootGroup;

    this.containerView = containerView;

    this.inputLayout = inputLayout;

    this.labelView = labelView;

    this.textView = textView;

    this.bodyView = bodyView;

    this.secondaryView = secondaryView;
  }

  /**
   * In this form containerView is an ImageView and inputLayout a RadiusLayout. Callers must check
   * layoutType before casting to a type-specific widget.
   */
  public AdaptiveLayoutBinding(@NonNull FrameLayout rootGroup, @NonNull FrameLayout secondaryView,
      @NonNull ImageView containerView, @NonNull RadiusLayout inputLayout,
      @NonNull FrameLayout labelView, @NonNull VectorTextView textView,
      @NonNull FrameLayout bodyView) {
    this.layoutType = 1;

    this.rootGroup = rootGroup;

    this.containerView = containerView;

    this.inputLayout = inputLayout;

    this.labelView = labelView;

    this.textView = textView;

    this.bodyView = bodyView;

    this.secondaryView = secondaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The casts only narrow the static type of the same object. A value of 2 falls to default and
    // returns the NestedScrollView.
    switch (
        layoutType) {
      case 0:
        return (ConstraintLayout) rootGroup;
      case 1:
        return (FrameLayout) rootGroup;
      default:
        return (NestedScrollView) rootGroup;
    }
  }

}
