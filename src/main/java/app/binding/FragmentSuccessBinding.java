/*
 * Binds the fragment_success layout: bind finds four children by id in a fixed order, throws
 * naming the first absent one, and otherwise wraps them with the LinearLayout root. inflate
 * creates the tree, attaches it to the parent only when asked, and defers to bind, so both paths
 * enforce the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * View binding for fragment_success: the finished drawing with its share row, home and back.
 */
public final class FragmentSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final RecyclerView rcvSuccess;

  /**
   * Private; reachable only from bind once all four views exist.
   */
  private FragmentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adsContainer,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivHome,
      @NonNull RecyclerView rcvSuccess) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.rcvSuccess = rcvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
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

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.rcvSuccess;
      RecyclerView rcvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rcvSuccess == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; ivBack and ivHome share a type, so their argument
      // order must match the constructor's.
      return new FragmentSuccessBinding((LinearLayout) rootView, adsContainer, ivBack, ivHome, rcvSuccess);
    }
    // For example, with ivHome absent, adsContainer and ivBack are found, id is left as
    // R.id.ivHome, and rcvSuccess is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
