/*
 * Maps the fragment_list_image layout onto typed fields, including a nested binding for the
 * included loading item. bind looks up nine children by id in a fixed order and builds the
 * instance only when all are present; inflate creates the tree and delegates to bind. The
 * constructor is private and reached only from bind, so any existing instance has every field set,
 * and getRoot returns the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * View binding for fragment_list_image: an album's image list with its level filters, view-mode
 * switch and loading item (an include of item_loading).
 */
public final class FragmentListImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivViewMode;

  /**
   * Holds a binding object rather than a view, so the included layout's own children are reached
   * through it.
   */
  @NonNull
  public final LoadingItemBinding loadingView;

  @NonNull
  public final RecyclerView rcvImages;

  @NonNull
  public final TextView tvAdvanced;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBeginner;

  @NonNull
  public final TextView tvTitle;

  private FragmentListImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adsContainer,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivViewMode,
      @NonNull LoadingItemBinding loadingView,
      @NonNull RecyclerView rcvImages,
      @NonNull TextView tvAdvanced,
      @NonNull TextView tvAll,
      @NonNull TextView tvBeginner,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.ivBack = ivBack;
    this.ivViewMode = ivViewMode;
    this.loadingView = loadingView;
    this.rcvImages = rcvImages;
    this.tvAdvanced = tvAdvanced;
    this.tvAll = tvAll;
    this.tvBeginner = tvBeginner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the explicit add below, so
    // the view returned here is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_list_image, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListImageBinding bind(@NonNull View rootView) {
    // Each step stores its id before the check, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivViewMode;
      ImageView ivViewMode = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMode == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Looked up as a plain View because the included layout is typed by LoadingItemBinding, not
      // here.
      View loadingViewView = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewView == null) {
        break missingId;
      }
      // The nested bind runs mid-sequence, so anything it throws stops the lookups of rcvImages
      // and the text views that follow.
      LoadingItemBinding loadingView = LoadingItemBinding.bind(loadingViewView);

      id = R.id.rcvImages;
      RecyclerView rcvImages = ViewBindings.findChildViewById(rootView, id);
      if (rcvImages == null) {
        break missingId;
      }

      id = R.id.tvAdvanced;
      TextView tvAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanced == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvBeginner;
      TextView tvBeginner = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginner == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; arguments must follow the
      // constructor's parameter order, since several share a type.
      return new FragmentListImageBinding((LinearLayout) rootView, adsContainer, ivBack, ivViewMode, loadingView, rcvImages, tvAdvanced, tvAll, tvBeginner, tvTitle);
    }
    // Only reached after a break; for instance, if ivBack is absent, id is still R.id.ivBack and
    // the message names that view, not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
