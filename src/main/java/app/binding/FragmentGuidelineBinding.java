/*
 * Gives typed access to a title and two steps, each step with its own container, image and text.
 * inflate creates the tree and calls bind. bind finds the seven views in a fixed order and either
 * returns them in one binding or throws with the first missing view's resource name. The fields
 * never change after construction, so each newly inflated tree needs a new binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * View binding for fragment_guideline: a title and two illustrated steps.
 */
public final class FragmentGuidelineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFirstStep;

  @NonNull
  public final ImageView ivSecondStep;

  /**
   * The step containers are typed LinearLayout to match the layout; if the layout changes them to
   * another type, this field, the constructor parameter and the lookup in bind must change
   * together.
   */
  @NonNull
  public final LinearLayout llFirstStep;

  @NonNull
  public final LinearLayout llSecondStep;

  @NonNull
  public final TextView tvContentFirstStep;

  @NonNull
  public final TextView tvContentSecondStep;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order matches bind's lookups: the images, then the containers, then the texts,
   * then the title.
   */
  private FragmentGuidelineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFirstStep,
      @NonNull ImageView ivSecondStep,
      @NonNull LinearLayout llFirstStep,
      @NonNull LinearLayout llSecondStep,
      @NonNull TextView tvContentFirstStep,
      @NonNull TextView tvContentSecondStep,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFirstStep = ivFirstStep;
    this.ivSecondStep = ivSecondStep;
    this.llFirstStep = llFirstStep;
    this.llSecondStep = llSecondStep;
    this.tvContentFirstStep = tvContentFirstStep;
    this.tvContentSecondStep = tvContentSecondStep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the LinearLayout that bind casts; with attach set to true,
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_guideline, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidelineBinding bind(@NonNull View rootView) {
    // Each step stores its id before the check, so a break names the first missing view.
    int id;
    // The lookup order decides which id is reported: with both ivSecondStep and tvTitle absent,
    // the error names ivSecondStep.
    missingId: {
      id = R.id.ivFirstStep;
      ImageView ivFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstStep == null) {
        break missingId;
      }

      id = R.id.ivSecondStep;
      ImageView ivSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondStep == null) {
        break missingId;
      }

      id = R.id.llFirstStep;
      LinearLayout llFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (llFirstStep == null) {
        break missingId;
      }

      id = R.id.llSecondStep;
      LinearLayout llSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (llSecondStep == null) {
        break missingId;
      }

      id = R.id.tvContentFirstStep;
      TextView tvContentFirstStep = ViewBindings.findChildViewById(rootView, id);
      if (tvContentFirstStep == null) {
        break missingId;
      }

      id = R.id.tvContentSecondStep;
      TextView tvContentSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSecondStep == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven views were found.
      return new FragmentGuidelineBinding((LinearLayout) rootView, ivFirstStep, ivSecondStep, llFirstStep, llSecondStep, tvContentFirstStep, tvContentSecondStep, tvTitle);
    }
    // Turns the int id into a readable name, such as package:id/tvTitle, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
