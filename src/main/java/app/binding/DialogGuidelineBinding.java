/*
 * Inflates dialog_guideline and looks up its eight child views by id, then builds the binding
 * through the CardView constructor, which sets layoutType 0. A missing view stops the lookup and
 * throws an exception that names that id. The other constructor sets layoutType 2 and is filled
 * directly by its caller. getRoot and getRootLayout both return the ConstraintLayout root in
 * either form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * Binds the guideline dialog in one of two forms; layoutType records which constructor ran. Views
 * that differ between forms are typed View, except the pager and the player that the dialog
 * drives.
 */
public final class DialogGuidelineBinding implements ViewBinding {
  /**
   * 0 when built by inflate or by the CardView constructor, and 2 when built by the constructor
   * that takes the header TextView second.
   */
  public final int layoutType;

  @NonNull
  public final ConstraintLayout rootTile;

  /**
   * A CardView in layoutType 0 and an ImageView in layoutType 2, so callers must cast by
   * layoutType.
   */
  public final View primaryImage;

  public final View firstDot;

  public final View firstLabel;

  public final View secondLabel;

  /**
   * The field has the same PlayerView type in both forms, so the dialog can drive playback without
   * checking layoutType.
   */
  public final PlayerView thirdLabel;

  public final ViewPager2 pagerView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView headerText;

  /**
   * The arguments do not follow the field order. For example, the second argument is the header
   * TextView and the third is the close ImageView.
   */
  public DialogGuidelineBinding(@NonNull ConstraintLayout rootTile, @NonNull TextView headerText,
      @NonNull ImageView closeButton, @NonNull ImageView primaryImage, @NonNull View firstDot,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull PlayerView thirdLabel,
      @NonNull ViewPager2 pagerView) {
    this.layoutType = 2;
    this.rootTile = rootTile;
    this.headerText = headerText;
    this.closeButton = closeButton;
    this.primaryImage = primaryImage;
    this.firstDot = firstDot;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.pagerView = pagerView;
  }

  /**
   * The arguments follow the lookup order in inflate, so dotTwo ends up in firstLabel and llDot in
   * secondLabel.
   */
  public DialogGuidelineBinding(@NonNull ConstraintLayout rootTile, @NonNull CardView primaryImage,
      @NonNull ShapeableImageView firstDot, @NonNull ShapeableImageView firstLabel,
      @NonNull ImageView closeButton, @NonNull LinearLayout secondLabel,
      @NonNull PlayerView thirdLabel, @NonNull TextView headerText,
      @NonNull ViewPager2 pagerView) {
    this.layoutType = 0;
    this.rootTile = rootTile;
    this.primaryImage = primaryImage;
    this.firstDot = firstDot;
    this.firstLabel = firstLabel;
    this.closeButton = closeButton;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.headerText = headerText;
    this.pagerView = pagerView;
  }

  @NonNull
  public static DialogGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params; the view is attached
    // just below when requested. parent must be non-null whenever attachToParent is true, because
    // addView is called on it.
    View rootView = inflater.inflate(R.layout.dialog_guideline, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
        // Holds the id currently being looked up, so after a break it names the view that was
        // missing.
        int id;
// Each lookup breaks out of this block on null, and the return runs only when all eight views are
// found. For example, if dotOne is absent, id is still R.id.dotOne when control leaves the block,
// and the exception reports that id.
missingId: {
      id = R.id.cvVideoView;
      CardView primaryImageView = ViewBindings.findChildViewById(rootView, id);
      if (primaryImageView == null) {
        break missingId;
      }

      id = R.id.dotOne;
      ShapeableImageView firstDotView = ViewBindings.findChildViewById(rootView, id);
      if (firstDotView == null) {
        break missingId;
      }

      id = R.id.dotTwo;
      ShapeableImageView firstLabelView = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonView == null) {
        break missingId;
      }

      id = R.id.llDot;
      LinearLayout secondLabelView = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView thirdLabelView = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabelView == null) {
        break missingId;
      }

      id = R.id.tvUnderstand;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 pagerViewView = ViewBindings.findChildViewById(rootView, id);
      if (pagerViewView == null) {
        break missingId;
      }

      // Casts the inflated root to ConstraintLayout, so the layout's top-level view must be one.
      return new DialogGuidelineBinding((ConstraintLayout) rootView, primaryImageView, firstDotView,
          firstLabelView, closeButtonView, secondLabelView, thirdLabelView, headerTextView,
          pagerViewView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
   */
  public ConstraintLayout getRootLayout() {
    return rootTile;
  }

  @NonNull
  @Override
  public View getRoot() {

          return rootTile;
  }

}
