/*
 * Shows a mixed grid of images and albums in one RecyclerView, choosing the view type from each
 * element of items. ImageModel elements use the item_trending_image layout with a favorite star,
 * and AlbumWithImages elements use item_search_recommend_album with a title and a preview image.
 * Each branch of onBindViewHolder attaches single-click handlers that pass the bound element to
 * onImageClick, onFavoriteClick or onAlbumClick. The class only reads items, so whoever fills the
 * list must also tell the adapter about the change.
 */
package com.example.dr1_draw_sketch.screen.home.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShapeImageBaseBinding;
import app.binding.ThumbnailOverlayBinding;

import kotlin.jvm.internal.Intrinsics;

import com.example.dr1_draw_sketch.data.model.AlbumWithImages;
import com.example.dr1_draw_sketch.data.model.ImageModel;
import com.example.dr1_draw_sketch.extension.ViewExtensionsKt;
import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.ar.drawing.drawsketch.paint.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ImageAdapter extends RecyclerView.Adapter {
    public final Function1 onImageClick;
    public final Function1 onFavoriteClick;
    public final Function1 onAlbumClick;
    /**
     * Holds ImageModel and AlbumWithImages objects together; an element of any other type gets
     * view type 0 but neither bind branch, so its recycled view keeps whatever it showed before.
     */
    public final ArrayList items;
    /**
     * Fixed at 1, this is the view type getItemViewType returns for albums; images use 0.
     */
    public final int albumViewType;

    public ImageAdapter(Function1<? super ImageModel, Unit> onImageClick, Function1<? super AlbumWithImages, Unit> onAlbumClick, Function1<? super ImageModel, Unit> onFavoriteClick) {
        this.onImageClick = onImageClick;
        this.onFavoriteClick = onFavoriteClick;
        this.onAlbumClick = onAlbumClick;
        this.items = new ArrayList();
        this.albumViewType = 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // For example, items holding [image, album] give types 0 and 1.
        return this.items.get(position) instanceof AlbumWithImages ? this.albumViewType : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ArrayList arrayList = this.items;
        Object obj = arrayList.get(position);
        // Both checks must pass, so a holder and an item of different kinds are never bound
        // together.
        if ((viewHolder instanceof ImageViewHolder) && (obj instanceof ImageModel)) {
            ThumbnailOverlayBinding thumbnailOverlayBinding = ((ImageViewHolder) viewHolder).binding;
            View root = thumbnailOverlayBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The handler captures the element bound here, so a tap reports that element even if
            // items changes before the view is rebound.
            ViewExtensionsKt.setOnSingleClick(root, () -> { onImageClick.invoke(obj); return Unit.INSTANCE; });
            if (arrayList.size() > position) {
                ImageView imageView = thumbnailOverlayBinding.rightImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "tvImage");
                ViewExtensionsKt.loadImage(imageView, (ImageModel) obj);
                ImageView imageView2 = thumbnailOverlayBinding.leftImage;
                // isFavorite can be null; comparing with Boolean.TRUE shows the selected star only
                // for true, so null and false both show the plain star.
                imageView2.setImageResource(Intrinsics.areEqual(((ImageModel) obj).isFavorite(), Boolean.TRUE) ? R.drawable.ic_star_favorite_selected : R.drawable.ic_star_favorite);
                ViewExtensionsKt.setOnSingleClick(imageView2, () -> { onFavoriteClick.invoke(obj); return Unit.INSTANCE; });
            }
        }
        if ((viewHolder instanceof AlbumViewHolder) && (obj instanceof AlbumWithImages)) {
            ShapeImageBaseBinding shapeImageBaseBinding = ((AlbumViewHolder) viewHolder).binding;
            View root2 = shapeImageBaseBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
            ViewExtensionsKt.setOnSingleClick(root2, () -> { onAlbumClick.invoke(obj); return Unit.INSTANCE; });
            // Album rows take the album name as title and load the preview from getImageRecommend
            // into the shaped image view.
            String name = ((AlbumWithImages) obj).getAlbum().getName();
            TextView textView = shapeImageBaseBinding.tvTitle;
            textView.setText(name);
            ShapeableImageView shapeableImageView = shapeImageBaseBinding.ivImage;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "tvImage");
            ViewExtensionsKt.loadImage(shapeableImageView, ((AlbumWithImages) obj).getImageRecommend());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Any nonzero type builds an album holder, so only type 0 gets the image layout.
        if (viewType != 0) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            int noId = ShapeImageBaseBinding.DEFAULT_FLAGS;
            ShapeImageBaseBinding shapeImageBaseBinding = (ShapeImageBaseBinding) DataBindingUtil.inflate(from, R.layout.item_search_recommend_album, viewGroup, false, DataBindingUtil.getDefaultComponent());
            Intrinsics.checkNotNullExpressionValue(shapeImageBaseBinding, "inflate(...)");
            return new AlbumViewHolder(shapeImageBaseBinding);
        }
        LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
        int noId = ThumbnailOverlayBinding.NO_ID;
        ThumbnailOverlayBinding thumbnailOverlayBinding = (ThumbnailOverlayBinding) DataBindingUtil.inflate(from2, R.layout.item_trending_image, viewGroup, false, DataBindingUtil.getDefaultComponent());
        Intrinsics.checkNotNullExpressionValue(thumbnailOverlayBinding, "inflate(...)");
        return new ImageViewHolder(thumbnailOverlayBinding);
    }
}
