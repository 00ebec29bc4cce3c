/*
 * Turns the inflated album screen into a typed set of views. inflate builds the view tree, and
 * bind looks up each required child by id. bind then either returns a binding that holds all of
 * them or throws, naming the first one that is missing. The root must be a LinearLayout, and every
 * field is final, so a binding reflects a single view tree for its whole life.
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
 * View binding for fragment_anime_album: the album header and its character grid.
 */
public final class FragmentAnimeAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final RecyclerView rcvCharacters;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvCountCharacters;

  @NonNull
  public final TextView tvUnlockAll;

  /**
   * Private, so instances come only from inflate or bind, which have already checked that no view
   * is null.
   */
  private FragmentAnimeAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adsContainer,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivThumbnail,
      @NonNull RecyclerView rcvCharacters,
      @NonNull TextView tvAlbumName,
      @NonNull TextView tvCountCharacters,
      @NonNull TextView tvUnlockAll) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.ivBack = ivBack;
    this.ivThumbnail = ivThumbnail;
    this.rcvCharacters = rcvCharacters;
    this.tvAlbumName = tvAlbumName;
    this.tvCountCharacters = tvCountCharacters;
    this.tvUnlockAll = tvUnlockAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the tree stays
    // detached; the addView below is the only attach step. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_anime_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimeAlbumBinding bind(@NonNull View rootView) {
    // Each step stores its id before the check, so a break names the first missing view.
    int id;
    // Every lookup that succeeds falls through to the return inside this block; only a null lookup
    // leaves the block early and reaches the throw after it.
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

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.rcvCharacters;
      RecyclerView rcvCharacters = ViewBindings.findChildViewById(rootView, id);
      if (rcvCharacters == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvCountCharacters;
      TextView tvCountCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCharacters == null) {
        break missingId;
      }

      id = R.id.tvUnlockAll;
      TextView tvUnlockAll = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockAll == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; given another root type, bind fails
      // here with ClassCastException even when every child was found.
      return new FragmentAnimeAlbumBinding((LinearLayout) rootView, adsContainer, ivBack, ivThumbnail, rcvCharacters, tvAlbumName, tvCountCharacters, tvUnlockAll);
    }
    // getResourceName yields a package:type/entry name, so a missing ivThumbnail produces a
    // message ending in id/ivThumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
