/*
 * Gives typed access to the discount banner's views so callers can fill in its prices and
 * countdown and attach click handlers. There is no inflate method, so bind always runs on a view
 * that already exists, such as the banner inside an inflated screen. It checks the five child
 * views in a fixed order and stops at the first missing one, throwing with its resource name. A
 * returned binding therefore never holds a null view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * View binding for layout_re_marketing, the discount banner included in activity_main: offer name,
 * crossed-out original price, countdown, a get-now button and a close button.
 */
public final class LayoutReMarketingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as TextView, so the layout's view under this id must be a TextView or a subclass; any
   * view accepts a click listener.
   */
  @NonNull
  public final TextView btnGetNow;

  /**
   * The close control is an ImageView; a view of another type under its id throws
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvTime;

  private LayoutReMarketingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGetNow,
      @NonNull ImageView btnRemove,
      @NonNull TextView tvPrice,
      @NonNull TextView tvPriceOriginal,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnGetNow = btnGetNow;
    this.btnRemove = btnRemove;
    this.tvPrice = tvPrice;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReMarketingBinding bind(@NonNull View rootView) {
    // Each step stores its id before the check, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.btnGetNow;
      // The lookup searches below the root, not the root itself, so these ids must sit on child
      // views.
      TextView btnGetNow = ViewBindings.findChildViewById(rootView, id);
      if (btnGetNow == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOriginal;
      TextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all five views were found.
      return new LayoutReMarketingBinding((LinearLayout) rootView, btnGetNow, btnRemove, tvPrice, tvPriceOriginal, tvTime);
    }
    // id holds the last id assigned before the break; for example, when only the countdown is
    // absent it is R.id.tvTime, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
