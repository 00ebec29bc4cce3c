/*
 * Collects the nineteen views of the camera capture screen into one object, from the preview and
 * shutter controls to the mode labels. inflate creates the view tree and passes its root to bind.
 * bind checks each id in field order, stops at the first absent view and throws with that view's
 * resource name. Otherwise it casts the root to ConstraintLayout and hands all the views to the
 * private constructor. The binding holds only references, so mode, flash and capture state live
 * with its caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * View binding for fragment_camera: the camera preview, the capture controls and the single, batch
 * and card modes.
 */
public final class FragmentCameraBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, kept with its real type so getRoot needs no cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  /**
   * A CardView rather than a plain layout, so it draws with CardView's rounded corners and
   * elevation.
   */
  @NonNull
  public final CardView cardBatch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivListBatch;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvSingle;

  /**
   * CameraX PreviewView; it shows nothing until a Preview use case is given its surface provider.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * parameter order matches the lookup order in bind.
   */
  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer,
      @NonNull CardView cardBatch,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivCount,
      @NonNull ImageView ivDocument,
      @NonNull ImageView ivFlash,
      @NonNull ImageView ivImage,
      @NonNull ImageView ivListBatch,
      @NonNull ImageView ivRight,
      @NonNull ImageView ivSwitchCamera,
      @NonNull ImageView ivTake,
      @NonNull TextView tvBatch,
      @NonNull TextView tvCard,
      @NonNull TextView tvCount,
      @NonNull TextView tvDocument,
      @NonNull TextView tvImage,
      @NonNull TextView tvSingle,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.cardBatch = cardBatch;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCount = ivCount;
    this.ivDocument = ivDocument;
    this.ivFlash = ivFlash;
    this.ivImage = ivImage;
    this.ivListBatch = ivListBatch;
    this.ivRight = ivRight;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivTake = ivTake;
    this.tvBatch = tvBatch;
    this.tvCard = tvCard;
    this.tvCount = tvCount;
    this.tvDocument = tvDocument;
    this.tvImage = tvImage;
    this.tvSingle = tvSingle;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params; the tree is not attached yet.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // LayoutInflater.inflate with attach set to true would return parent instead of the layout
    // root, so attaching is done here and root still points at the ConstraintLayout that bind
    // expects. A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Each step stores its id before the check, so a break names the first missing view.
    int id;
    // Lookups run in field order, adsContainer first and viewFinder last. If cardBatch and
    // tvSingle were both absent, the break happens at cardBatch, so only that id is reported.
    missingId: {
      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.cardBatch;
      CardView cardBatch = ViewBindings.findChildViewById(rootView, id);
      if (cardBatch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCount;
      ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.ivDocument;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivListBatch;
      ImageView ivListBatch = ViewBindings.findChildViewById(rootView, id);
      if (ivListBatch == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ivTake;
      ImageView ivTake = ViewBindings.findChildViewById(rootView, id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.tvBatch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDocument;
      TextView tvDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvDocument == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the cast requires the layout root
      // to be a ConstraintLayout.
      return new FragmentCameraBinding((ConstraintLayout) rootView, adsContainer, cardBatch, ivBack, ivClose, ivCount, ivDocument, ivFlash, ivImage, ivListBatch, ivRight, ivSwitchCamera, ivTake, tvBatch, tvCard, tvCount, tvDocument, tvImage, tvSingle, viewFinder);
    }
    // id still holds the value of the lookup that failed, which is why it is declared outside the
    // labelled block. For example, a missing viewFinder becomes a name ending in id/viewFinder.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
