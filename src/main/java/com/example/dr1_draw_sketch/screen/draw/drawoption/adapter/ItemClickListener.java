/*
 * Click listener for an item in the draw-option adapter. On click it passes the captured item to
 * the adapter's onDownloadClick callback and then asks the adapter to rebind that row.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption.adapter;

import android.view.View;

import com.example.dr1_draw_sketch.data.model.ImageModel;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
   public final int type;
   public final DrawOptionAdapter adapter;
   public final ImageModel item;
   /**
    * Adapter position captured when the listener was built; onClick uses it to choose which row to
    * refresh.
    */
   public final int position;

   public ItemClickListener(DrawOptionAdapter adapter, ImageModel item, int position, int type) {
      this.type = type;
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      ImageModel item;
      DrawOptionAdapter adapter;
      // All three branches do the same work, so the type value does not change the outcome. The
      // callback runs before notifyItemChanged, so the rebind sees whatever state the callback
      // changed.
      switch(this.type) {
      case 1:
         adapter = this.adapter;
         item = this.item;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(item, "$item");
         adapter.onDownloadClick.invoke(item);
         adapter.notifyItemChanged(this.position);
         break;
      case 2:
         adapter = this.adapter;
         item = this.item;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(item, "$item");
         adapter.onDownloadClick.invoke(item);
         adapter.notifyItemChanged(this.position);
         break;
      default:
         adapter = this.adapter;
         item = this.item;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(item, "$item");
         adapter.onDownloadClick.invoke(item);
         adapter.notifyItemChanged(this.position);
      }

   }
}
