/*
 * RecyclerView adapter for home event banners: each row shows a HomeEvent's image in a thumbnail,
 * and a tap on it goes to a SwitchClickListener built with this adapter and that event. Rows are
 * read from the mutable events list, which callers replace or fill directly. Apart from that list,
 * the adapter keeps only the listener callback.
 */
package com.example.dr1_draw_sketch.screen.home.adapter;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.AdContainerBinding;

import com.example.dr1_draw_sketch.data.model.firebase.HomeEvent;
import com.example.dr1_draw_sketch.extension.ViewExtensionsKt;
import com.example.dr1_draw_sketch.screen.ai_generate.SwitchClickListener;
import com.norletor.ar.drawing.drawsketch.paint.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HomeEventAdapter extends RecyclerView.Adapter {
   /**
    * Nothing in this class calls it directly; tap handling goes through the SwitchClickListener
    * that is given this adapter.
    */
   public final Function1 listener;
   /**
    * Read by getItemCount and onBindViewHolder; no method here sends a change notification, so
    * whoever changes the list must notify the adapter.
    */
   public ArrayList events;

   public HomeEventAdapter(Function1 listener) {
      this.listener = listener;
      this.events = new ArrayList();
   }

   public final int getItemCount() {
      return this.events.size();
   }

   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      HomeEventViewHolder viewHolder = (HomeEventViewHolder)holder;
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      HomeEvent event = (HomeEvent)this.events.get(position);
      AdContainerBinding binding = viewHolder.binding;
      // Built with 8, this adapter and the event; each rebind replaces the previous row's listener
      // on the recycled view.
      binding.imageView.setOnClickListener(new SwitchClickListener(8, this, event));
      String image = event.getImage();
      ImageView thumbnail = binding.imageView;
      Intrinsics.checkNotNullExpressionValue(thumbnail, "ivThumbnail");
      ViewExtensionsKt.loadImage(thumbnail, image);
   }

   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_event, parent, false);
      int thumbnailId = R.id.ivThumbnail;
      ImageView thumbnail = (ImageView)ViewBindings.findChildViewById(view, thumbnailId);
      // The item_home_event layout must contain ivThumbnail; if it does not, this throws with the
      // missing resource name.
      if (thumbnail == null) {
         String resourceName = view.getResources().getResourceName(thumbnailId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // The cast requires the root of item_home_event to be a FrameLayout.
         FrameLayout root = (FrameLayout)view;
         AdContainerBinding binding = new AdContainerBinding(root, thumbnail, 1);
         return new HomeEventViewHolder(binding);
      }
   }
}
