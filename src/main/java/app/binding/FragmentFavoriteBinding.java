/*
 * Binds the favourites screen's LinearLayout root to its two lists and its two text views. inflate
 * builds the tree and hands it to bind. bind checks rcvDrawing, rcvFavorite, tvPremium and
 * tvSeeAll in that order and throws at the first one that is absent. Nothing here sets adapters or
 * click listeners, so the caller must do that.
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
 * View binding for fragment_favorite: the premium banner, the drawings in progress with their
 * "see all", and the favourite images.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Two RecyclerViews share this root, and each shows items only once it has its own adapter.
   */
  @NonNull
  public final RecyclerView rcvDrawing;

  @NonNull
  public final RecyclerView rcvFavorite;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvSeeAll;

  /**
   * Private; only bind builds an instance, after all four views were found.
   */
  private FragmentFavoriteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvDrawing,
      @NonNull RecyclerView rcvFavorite, @NonNull TextView tvPremium, @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.rcvDrawing = rcvDrawing;
    this.rcvFavorite = rcvFavorite;
    this.tvPremium = tvPremium;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so inflate returns the layout root rather than parent; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Each step stores its id before the check, so a break names the first missing view.
    int id;
    // A layout with none of the four ids reports rcvDrawing, the first one checked.
    missingId: {
      id = R.id.rcvDrawing;
      RecyclerView rcvDrawing = ViewBindings.findChildViewById(rootView, id);
      if (rcvDrawing == null) {
        break missingId;
      }

      id = R.id.rcvFavorite;
      RecyclerView rcvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rcvFavorite == null) {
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

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
      // another type.
      return new FragmentFavoriteBinding((LinearLayout) rootView, rcvDrawing, rcvFavorite, tvPremium, tvSeeAll);
    }
    // A missing tvSeeAll, for example, yields a name ending in id/tvSeeAll in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
