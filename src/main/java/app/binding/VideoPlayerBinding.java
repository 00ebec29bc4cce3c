/*
 * View binding for fragment_onboarding1. inflate builds the tree and passes it to bind, which
 * finds the view with id playerView as a VideoView and throws an exception naming that id if it is
 * absent. getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.ar.drawing.drawsketch.paint.R;

public final class VideoPlayerBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  public final VideoView videoView;

  public VideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView videoView) {
    this.rootLayout = rootView;

    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent only supplies layout params. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_onboarding1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Holds the single lookup; a null result breaks out with id still set to R.id.playerView for
    // the exception message.
    missingId: {
      id = R.id.playerView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout, so the layout's top-level view must be one.
      return new VideoPlayerBinding((ConstraintLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
