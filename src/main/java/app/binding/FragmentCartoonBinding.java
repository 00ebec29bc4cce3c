/*
 * Wraps this tab's FrameLayout root together with its progress bar, its category list and the
 * SwipeRefreshLayout. bind looks these up in that order and builds the binding only when all three
 * exist; otherwise it throws, naming the first missing id. Refresh callbacks and loading state
 * belong to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * View binding for fragment_cartoon, a home tab: the category list in a pull-to-refresh layout.
 */
public final class FragmentCartoonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView rcvCategories;

  /**
   * Pull-to-refresh container; its spinner keeps showing until the caller calls
   * setRefreshing(false).
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentCartoonBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingView,
      @NonNull RecyclerView rcvCategories,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rcvCategories = rcvCategories;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned root stays the FrameLayout that bind casts.
    View root = inflater.inflate(R.layout.fragment_cartoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartoonBinding bind(@NonNull View rootView) {
    // Each step stores its id before the check, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rcvCategories;
      RecyclerView rcvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rcvCategories == null) {
        break missingId;
      }

      // Checked last, so a layout lacking both rcvCategories and swipeLayout reports
      // rcvCategories.
      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a FrameLayout for this cast to work.
      return new FragmentCartoonBinding((FrameLayout) rootView, loadingView, rcvCategories, swipeLayout);
    }
    // Runs only after a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
