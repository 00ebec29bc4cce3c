/*
 * Click listener for an item in the draw-option adapter: it holds the adapter, the item and a type
 * code, and on click passes the item to the adapter's onAlbumClick callback.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption.adapter;

import android.view.View;

import com.example.dr1_draw_sketch.data.model.ImageModel;

import kotlin.jvm.internal.Intrinsics;

public final class ItemActionListener implements View.OnClickListener {
   public final int type;
   public final DrawOptionAdapter adapter;
   public final ImageModel item;

   public ItemActionListener(DrawOptionAdapter adapter, ImageModel item, int type) {
      this.type = type;
      this.adapter = adapter;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      ImageModel item;
      DrawOptionAdapter adapter;
      // Each branch makes the same call, so any type value, for example 1, 2 or 7, ends in
      // onAlbumClick.invoke(item). The Kotlin intrinsics throw NullPointerException first if the
      // adapter or the item is null.
      switch(this.type) {
      case 1:
         adapter = this.adapter;
         item = this.item;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(item, "$item");
         adapter.onAlbumClick.invoke(item);
         break;
      case 2:
         adapter = this.adapter;
         item = this.item;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(item, "$item");
         adapter.onAlbumClick.invoke(item);
         break;
      default:
         adapter = this.adapter;
         item = this.item;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(item, "$item");
         adapter.onAlbumClick.invoke(item);
      }

   }
}
