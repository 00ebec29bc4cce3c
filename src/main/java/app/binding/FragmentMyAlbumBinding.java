/*
 * Binds the fragment_my_album layout to twelve typed fields: the LinearLayout root plus eleven
 * children found by id. bind checks the children one at a time in a fixed order and stops at the
 * first one absent, throwing with its resource name; only a complete set reaches the private
 * constructor. inflate is the usual entry point: it inflates the layout detached, optionally adds
 * it to the parent, then runs the same bind checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * View binding for fragment_my_album: the photo and video tabs, the saved list and the uploaded photos.
 */
public final class FragmentMyAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view under this id must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btUploadPhoto;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LinearLayout llUploadPhoto;

  @NonNull
  public final LinearLayout llUploadPhotoEmpty;

  @NonNull
  public final RecyclerView rcvAlbum;

  @NonNull
  public final RecyclerView rcvUploadedPhoto;

  @NonNull
  public final TextView tvPhotos;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvUploadDescription;

  @NonNull
  public final TextView tvVideos;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentMyAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btUploadPhoto,
      @NonNull LinearLayout llEmptyState,
      @NonNull LinearLayout llUploadPhoto,
      @NonNull LinearLayout llUploadPhotoEmpty,
      @NonNull RecyclerView rcvAlbum,
      @NonNull RecyclerView rcvUploadedPhoto,
      @NonNull TextView tvPhotos,
      @NonNull TextView tvPremium,
      @NonNull TextView tvSeeAll,
      @NonNull TextView tvUploadDescription,
      @NonNull TextView tvVideos) {
    this.rootView = rootView;
    this.btUploadPhoto = btUploadPhoto;
    this.llEmptyState = llEmptyState;
    this.llUploadPhoto = llUploadPhoto;
    this.llUploadPhotoEmpty = llUploadPhotoEmpty;
    this.rcvAlbum = rcvAlbum;
    this.rcvUploadedPhoto = rcvUploadedPhoto;
    this.tvPhotos = tvPhotos;
    this.tvPremium = tvPremium;
    this.tvSeeAll = tvSeeAll;
    this.tvUploadDescription = tvUploadDescription;
    this.tvVideos = tvVideos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the returned view is the layout root, which bind needs; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_my_album, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAlbumBinding bind(@NonNull View rootView) {
    // Each step stores its id before the check, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.btUploadPhoto;
      // findChildViewById returns null for an absent id, which the check below turns into a break
      // instead of storing a null field.
      TextView btUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btUploadPhoto == null) {
        break missingId;
      }

      id = R.id.llEmptyState;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.llUploadPhoto;
      LinearLayout llUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llUploadPhoto == null) {
        break missingId;
      }

      id = R.id.llUploadPhotoEmpty;
      LinearLayout llUploadPhotoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llUploadPhotoEmpty == null) {
        break missingId;
      }

      id = R.id.rcvAlbum;
      RecyclerView rcvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rcvAlbum == null) {
        break missingId;
      }

      id = R.id.rcvUploadedPhoto;
      RecyclerView rcvUploadedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rcvUploadedPhoto == null) {
        break missingId;
      }

      id = R.id.tvPhotos;
      TextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotos == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvUploadDescription;
      TextView tvUploadDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadDescription == null) {
        break missingId;
      }

      // Checked last, so tvVideos is reported only when all ten earlier views exist.
      id = R.id.tvVideos;
      TextView tvVideos = ViewBindings.findChildViewById(rootView, id);
      if (tvVideos == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the arguments must stay in the constructor's
      // parameter order, because several share a type and a swap would still compile.
      return new FragmentMyAlbumBinding((LinearLayout) rootView, btUploadPhoto, llEmptyState, llUploadPhoto, llUploadPhotoEmpty, rcvAlbum, rcvUploadedPhoto, tvPhotos, tvPremium, tvSeeAll, tvUploadDescription, tvVideos);
    }
    // id holds whichever assignment ran last, so if tvPhotos is absent the message names tvPhotos,
    // even though six earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
