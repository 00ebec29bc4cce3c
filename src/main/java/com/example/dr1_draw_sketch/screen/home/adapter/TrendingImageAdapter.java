/*
 * RecyclerView adapter for trending images with two layouts, chosen by the horizontal flag:
 * item_trending_image with TrendingImageViewHolder, or item_trending_image_horizontal with
 * TrendingHorizontalViewHolder. Both onCreateViewHolder and onBindViewHolder read the flag, so it
 * must not change while holders made under the other value are still bound. Binding finds the
 * image and star views by id, loads the full image or the remote icon, sets the star and wires
 * taps. setImages copies the given list and redraws every row.
 */
package com.example.dr1_draw_sketch.screen.home.adapter;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlaceholderBinding;
import app.binding.ThumbnailOverlayBinding;

import com.example.dr1_draw_sketch.data.model.ImageModel;
import com.example.dr1_draw_sketch.extension.ViewExtensionsKt;
import com.example.dr1_draw_sketch.screen.ai_generate.SwitchClickListener;
import com.norletor.ar.drawing.drawsketch.paint.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingImageAdapter extends RecyclerView.Adapter {
   public final Boolean fullImageEnabled;
   /**
    * Starts false and should be set before the first holder is created, because onBindViewHolder
    * casts holders according to its current value and a mismatch throws ClassCastException.
    */
   public boolean horizontal;
   public ArrayList images;
   public Function1 onImageClick;
   public Function1 onFavoriteClick;

   /**
    * defaultsMask marks which arguments take their defaults: bit 1 sets fullImage to FALSE, bit 2
    * clears the favorite callback and bit 4 clears the image callback. For example, mask 6 keeps
    * fullImage but leaves both callbacks null.
    */
   public TrendingImageAdapter(Boolean fullImage, Function1 favoriteClick, Function1 imageClick, int defaultsMask) {
      super();
      Boolean fullImageValue = fullImage;
      if ((defaultsMask & 1) != 0) {
         fullImageValue = Boolean.FALSE;
      }

      Function1 favoriteClickValue = favoriteClick;
      if ((defaultsMask & 2) != 0) {
         favoriteClickValue = null;
      }

      Function1 imageClickValue = imageClick;
      if ((defaultsMask & 4) != 0) {
         imageClickValue = null;
      }

      this.fullImageEnabled = fullImageValue;
      this.onFavoriteClick = favoriteClickValue;
      this.onImageClick = imageClickValue;
      this.horizontal = false;
      this.images = new ArrayList();
   }

   public final int getItemCount() {
      return this.images.size();
   }

   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ImageModel model = (ImageModel)this.images.get(position);
      ViewDataBinding binding;
      if (this.horizontal) {
         binding = ((TrendingHorizontalViewHolder)holder).binding;
      } else {
         binding = ((TrendingImageViewHolder)holder).binding;
      }

      // The two binding types share only ViewDataBinding, so these views are found by id on each
      // bind; both layouts must contain tvImage and ivFavorite.
      ImageView imageView = (ImageView)binding.getRoot().findViewById(R.id.tvImage);
      ImageView favoriteView = (ImageView)binding.getRoot().findViewById(R.id.ivFavorite);
      if (Intrinsics.areEqual(this.fullImageEnabled, Boolean.TRUE)) {
         // checkNotNull throws if the inflated layout lacks tvImage.
         Intrinsics.checkNotNull(imageView);
         ViewExtensionsKt.loadImage(imageView, model);
      } else {
         // Without a remote icon the image view keeps whatever it showed before.
         String iconRemote = model.getIconRemote();
         if (iconRemote != null) {
            Intrinsics.checkNotNull(imageView);
            ViewExtensionsKt.loadImage(imageView, iconRemote);
         }
      }

      Boolean favorite = model.isFavorite();
      // A null favorite leaves the star icon unchanged.
      if (favorite != null) {
         if (favorite) {
            favoriteView.setImageResource(R.drawable.ic_star_favorite_selected);
         } else {
            favoriteView.setImageResource(R.drawable.ic_star_favorite);
         }
      }

      // Built with 10, the model and this adapter, in that order.
      imageView.setOnClickListener(new SwitchClickListener(10, model, this));
      favoriteView.setOnClickListener(view -> {
         // The star hands the model to onFavoriteClick, then redraws this row.
         if (this.onFavoriteClick != null) {
            this.onFavoriteClick.invoke(model);
         }
         notifyItemChanged(position);
      });
   }

   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater;
      if (this.horizontal) {
         inflater = LayoutInflater.from(parent.getContext());
         PlaceholderBinding horizontalBinding = (PlaceholderBinding)DataBindingUtil.inflate(inflater, R.layout.item_trending_image_horizontal, parent, false, DataBindingUtil.getDefaultComponent());
         Intrinsics.checkNotNullExpressionValue(horizontalBinding, "inflate(...)");
         return new TrendingHorizontalViewHolder(horizontalBinding);
      } else {
         inflater = LayoutInflater.from(parent.getContext());
         ThumbnailOverlayBinding imageBinding = (ThumbnailOverlayBinding)DataBindingUtil.inflate(inflater, R.layout.item_trending_image, parent, false, DataBindingUtil.getDefaultComponent());
         Intrinsics.checkNotNullExpressionValue(imageBinding, "inflate(...)");
         return new TrendingImageViewHolder(imageBinding);
      }
   }

   public final void setImages(List images) {
      Intrinsics.checkNotNullParameter(images, "images");
      // The argument is copied, so later edits to the caller's list only show after another
      // setImages call; notifyDataSetChanged then rebinds all rows.
      this.images = new ArrayList(images);
      this.notifyDataSetChanged();
   }
}
