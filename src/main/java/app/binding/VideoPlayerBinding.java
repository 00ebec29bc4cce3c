package app.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root and its VideoView; the constructor requires a non-null video view.
 */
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
}
