/*
 * Wraps an already-built FrameLayout root and its ImageView for view binding, together with a
 * caller-chosen int type that getRoot switches on.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class AdContainerBinding implements ViewBinding {
  /**
   * Stored exactly as given and never checked; no value changes what getRoot returns.
   */
  public final int type;

  public final FrameLayout rootView;

  public final ImageView imageView;

  public AdContainerBinding(FrameLayout rootView, ImageView imageView, int type) {
    this.type = type;
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    // Every layout type shares the same root view.
    switch (type) {
      default:
        // The switch has only a default branch, so any type, including 0 or a negative value,
        // returns rootView.
        return rootView;
    }
  }
}
