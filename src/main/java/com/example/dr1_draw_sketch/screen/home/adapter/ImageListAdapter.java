/*
 * RecyclerView adapter that shows ImageModel thumbnails with a favorite star and a download
 * figure. Each bind loads either the full model image or its remote icon and sets the star from
 * isFavorite. It also wires taps: the thumbnail goes through a SwitchClickListener, and the star
 * calls onFavoriteClick and then redraws its row. The no-argument constructor turns the full image
 * off, leaves both callbacks null and starts with an empty images list.
 */
package com.example.dr1_draw_sketch.screen.home.adapter;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageItemBaseBinding;

import android.view.View;

import com.example.dr1_draw_sketch.data.model.ImageModel;
import com.example.dr1_draw_sketch.extension.ViewExtensionsKt;
import com.example.dr1_draw_sketch.screen.ai_generate.SwitchClickListener;
import com.norletor.ar.drawing.drawsketch.paint.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ImageListAdapter extends RecyclerView.Adapter {
   /**
    * Only Boolean.TRUE turns on the full image; both FALSE and null fall through to the icon path.
    */
   public final Boolean fullImageEnabled;
   public final Function1 onImageClick;
   public final Function1 onFavoriteClick;
   /**
    * The reference is final but callers can change the contents, and getItemCount reads the size
    * directly.
    */
   public final ArrayList images;

   public ImageListAdapter() {
      super();
      Boolean defaultFullImage = Boolean.FALSE;
      this.fullImageEnabled = defaultFullImage;
      this.onFavoriteClick = null;
      this.onImageClick = null;
      this.images = new ArrayList();
   }

   public final int getItemCount() {
      return this.images.size();
   }

   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ImageViewHolder viewHolder = (ImageViewHolder)holder;
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      ImageModel model = (ImageModel)this.images.get(position);
      boolean showFullImage = Intrinsics.areEqual(this.fullImageEnabled, Boolean.TRUE);
      // Corner radius passed to both image loads.
      Integer cornerRadius = 10;
      ImageItemBaseBinding binding = viewHolder.binding;
      ImageView imageView;
      if (showFullImage) {
         imageView = binding.ivThumbnail;
         Intrinsics.checkNotNullExpressionValue(imageView, "tvImage");
         ViewExtensionsKt.loadImage(imageView, model, cornerRadius);
      } else {
         // Without a remote icon the view is left as it was, so a recycled row can keep the
         // previous row's image.
         String iconRemote = model.getIconRemote();
         if (iconRemote != null) {
            imageView = binding.ivThumbnail;
            Intrinsics.checkNotNullExpressionValue(imageView, "tvImage");
            ViewExtensionsKt.loadImage(imageView, iconRemote, cornerRadius);
         }
      }

      Boolean favorite = model.isFavorite();
      // A null favorite leaves the star as it was, which on a recycled row shows the earlier row's
      // state.
      if (favorite != null) {
         if (favorite) {
            binding.ivFavorite.setImageResource(R.drawable.ic_star_favorite_selected);
         } else {
            binding.ivFavorite.setImageResource(R.drawable.ic_star_favorite);
         }
      }

      // Built with 9, this adapter and the model.
      binding.ivThumbnail.setOnClickListener(new SwitchClickListener(9, this, model));
      View.OnClickListener favoriteListener = view -> {
         // The star hands the model to onFavoriteClick, then redraws this row.
         if (this.onFavoriteClick != null) {
            this.onFavoriteClick.invoke(model);
         }
         notifyItemChanged(position);
      };
      binding.ivFavorite.setOnClickListener(favoriteListener);
      // Random download count shown as "x.xxk"
      String downloads = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(kotlin.random.Random.Default.nextInt(1, 500) * 0.01F)}, 1));
      Intrinsics.checkNotNullExpressionValue(downloads, "format(...)");
      downloads = downloads.concat("k");
      binding.tvDownload.setText(downloads);
   }

   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      int initMarker = ImageItemBaseBinding.DEFAULT_FLAGS;
      // Inflated through DataBindingUtil with the default component, so item_image must be a data
      // binding layout.
      ImageItemBaseBinding binding = (ImageItemBaseBinding)DataBindingUtil.inflate(inflater, R.layout.item_image, parent, false, DataBindingUtil.getDefaultComponent());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new ImageViewHolder(binding);
   }
}
