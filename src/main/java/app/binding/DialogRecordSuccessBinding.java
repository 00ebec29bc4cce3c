/*
 * Binds the record-success dialog layout by id. bind looks up the close button, the animation and
 * the three actions in turn, and builds the binding only when all five exist. Otherwise it throws
 * naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * View binding for dialog_record_success, shown when a recording is saved: open, save and share
 * actions, a hand animation and a close button.
 */
public final class DialogRecordSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieAnimationViewHandClick;

  @NonNull
  public final TextView tvOpenVideo;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  private DialogRecordSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull LottieAnimationView lottieAnimationViewHandClick,
      @NonNull TextView tvOpenVideo,
      @NonNull TextView tvSave,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lottieAnimationViewHandClick = lottieAnimationViewHandClick;
    this.tvOpenVideo = tvOpenVideo;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params until it is attached
    // somewhere.
    return bind(inflater.inflate(R.layout.dialog_record_success, null, false));
  }

  @NonNull
  public static DialogRecordSuccessBinding bind(@NonNull View rootView) {
    // Each step stores its id before the check, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewHandClick;
      LottieAnimationView lottieAnimationViewHandClick = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewHandClick == null) {
        break missingId;
      }

      id = R.id.tvOpenVideo;
      TextView tvOpenVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVideo == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogRecordSuccessBinding((LinearLayout) rootView, ivClose, lottieAnimationViewHandClick, tvOpenVideo, tvSave, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException whose message ends with the full resource name, such as the
    // package's id/tvSave when the save action is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
