/*
 * Click listener on the draw-option adapter with two actions picked by a type code: it forwards
 * the adapter's current imageModel to either the item-click or the favorite callback.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
   public final int type;
   public final DrawOptionAdapter adapter;

   public OptionClickListener(DrawOptionAdapter adapter, int type) {
      this.type = type;
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      DrawOptionAdapter adapter;
      // Type 0 calls onItemClick. Every other value, for example 1 or 5, calls onFavoriteClick.
      // Both read adapter.imageModel at click time, not at construction.
      switch(this.type) {
      case 0:
         adapter = this.adapter;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         adapter.onItemClick.invoke(adapter.imageModel);
         break;
      default:
         adapter = this.adapter;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         adapter.onFavoriteClick.invoke(adapter.imageModel);
      }

   }
}
