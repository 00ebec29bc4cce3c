/*
 * Wraps the item_loading layout as a view binding. inflate always inflates the layout unattached
 * and adds the root to the parent itself when asked; bind then looks up the progress bar and
 * throws at once if it is missing. getRoot casts the root according to bindingType, which bind
 * always sets to 0.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.ar.drawing.drawsketch.paint.R;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

public final class LoadingItemBinding implements ViewBinding {
  // 0 for the loading item; any other value has a BalloonAnchorOverlayView as root.
  public final int bindingType;

  @NonNull
  public final View rootView;

  @NonNull
  public final View progressLoading;

  public LoadingItemBinding(@NonNull View rootView,
      @NonNull View progressLoading, int bindingType) {
    this.bindingType = bindingType;
    this.rootView = rootView;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (bindingType) {
      // Both branches return the same object; the cast throws ClassCastException when rootView is
      // not the type named in that case.
      case 0:
        return (FrameLayout) rootView;
      default:
        return (BalloonAnchorOverlayView) rootView;
    }
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Same as passing false, so the root is left unattached.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself; parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    // A non-null parent is needed when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingItemBinding bind(@NonNull View root) {
    final ProgressBar progressLoading =
        (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressLoading);
    // findChildViewById returns null when no view with this id is found, which leads to the
    // exception below.
    if (progressLoading == null) {
      // Resolves the id to its full resource name, so the message names the missing view rather
      // than a raw number.
      final String missingId =
          root.getResources().getResourceName(R.id.progressLoading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // bind always builds type 0, so getRoot returns the FrameLayout.
    return new LoadingItemBinding((FrameLayout) root, progressLoading, 0);
  }
}
