/*
 * Binds the fragment_pick_image layout: eleven children looked up by id, including a plain View
 * and two RecyclerViews, plus the LinearLayout root. bind walks the ids in a fixed order,
 * recording each in id before its lookup, and either builds the binding from the complete set or
 * throws naming the first absent view. inflate creates the tree detached from the parent, attaches
 * it when asked, and delegates to bind, so both entry points enforce the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * View binding for fragment_pick_image: the gallery grid, the folder list that slides over it, and
 * the camera and browser shortcuts.
 */
public final class FragmentPickImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  /**
   * Typed as LinearLayout, so the view under this id must be a LinearLayout or subclass, or the
   * assignment in bind throws.
   */
  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final FrameLayout layoutBackgroundFolder;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView recyclerPhoto;

  @NonNull
  public final RecyclerView rvBackgroundFolder;

  /**
   * Bound as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View slideView;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView tvBrowser;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvTitleFolder;

  /**
   * Private; only bind calls it, after all eleven lookups succeed.
   */
  private FragmentPickImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adsContainer,
      @NonNull LinearLayout constraintLayout2,
      @NonNull FrameLayout layoutBackgroundFolder,
      @NonNull ProgressBar loadingView,
      @NonNull RecyclerView recyclerPhoto,
      @NonNull RecyclerView rvBackgroundFolder,
      @NonNull View slideView,
      @NonNull ImageView toolbarBack,
      @NonNull TextView tvBrowser,
      @NonNull TextView tvCamera,
      @NonNull TextView tvTitleFolder) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.constraintLayout2 = constraintLayout2;
    this.layoutBackgroundFolder = layoutBackgroundFolder;
    this.loadingView = loadingView;
    this.recyclerPhoto = recyclerPhoto;
    this.rvBackgroundFolder = rvBackgroundFolder;
    this.slideView = slideView;
    this.toolbarBack = toolbarBack;
    this.tvBrowser = tvBrowser;
    this.tvCamera = tvCamera;
    this.tvTitleFolder = tvTitleFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent shapes layout params but the returned view stays
    // the layout root that is passed to bind.
    View root = inflater.inflate(R.layout.fragment_pick_image, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickImageBinding bind(@NonNull View rootView) {
    // Each step stores its id before the check, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      LinearLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.layoutBackgroundFolder;
      FrameLayout layoutBackgroundFolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundFolder == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerPhoto;
      RecyclerView recyclerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPhoto == null) {
        break missingId;
      }

      id = R.id.rvBackgroundFolder;
      RecyclerView rvBackgroundFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvBackgroundFolder == null) {
        break missingId;
      }

      id = R.id.slideView;
      // No type narrowing here, unlike the other lookups, so this check fails only when the id is
      // absent altogether.
      View slideView = ViewBindings.findChildViewById(rootView, id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.tvBrowser;
      TextView tvBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowser == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvTitleFolder;
      TextView tvTitleFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFolder == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; arguments follow parameter order, and adsContainer
      // and layoutBackgroundFolder share a type, so swapping them would compile yet bind the wrong
      // views.
      return new FragmentPickImageBinding((LinearLayout) rootView, adsContainer, constraintLayout2, layoutBackgroundFolder, loadingView, recyclerPhoto, rvBackgroundFolder, slideView, toolbarBack, tvBrowser, tvCamera, tvTitleFolder);
    }
    // Example: if only tvCamera is absent, the nine lookups before it succeed, id still holds
    // R.id.tvCamera, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
