/*
 * Logs an analytics event each time the cartoon list's second item is attached to the window,
 * naming the event after the fragment's category.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon;

import analytics.AnalyticsHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.FragmentCartoonBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CartoonChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
  public final CartoonFragment fragment;

  public CartoonChildAttachListener(CartoonFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChildViewAttachedToWindow(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    CartoonFragment fragment = this.fragment;
    ViewBinding binding = fragment.getBinding();
    Intrinsics.checkNotNull(binding);
    // The item at position 1 is the trending row.
    if (((FragmentCartoonBinding) binding).rcvCategories.getChildAdapterPosition(view) == 1) {
      AnalyticsHelper.logEvent("Home_" + fragment.getCategoryName() + "_Trending", null);
    }
  }

  @Override
  public void onChildViewDetachedFromWindow(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
  }
}
