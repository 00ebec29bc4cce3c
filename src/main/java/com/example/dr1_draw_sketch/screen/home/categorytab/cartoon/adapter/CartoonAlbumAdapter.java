/*
 * Lists cartoon albums as thumbnail tiles, each showing the album's recommended image and its
 * name; clicking a tile passes its AlbumWithImages from _albums to the listener function.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.adapter;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dr1_draw_sketch.data.model.AlbumModel;
import com.example.dr1_draw_sketch.data.model.AlbumWithImages;
import com.example.dr1_draw_sketch.extension.ViewExtensionsKt;
import com.norletor.ar.drawing.drawsketch.paint.R;

import app.binding.ImageTitleItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CartoonAlbumAdapter extends RecyclerView.Adapter<CartoonThumbnailViewHolder> {
  /**
   * Begins empty, so getItemCount is 0 until the list is filled.
   */
  public ArrayList<AlbumWithImages> _albums;

  public final Function1 listener;

  public CartoonAlbumAdapter(Function1 listener) {
    this.listener = listener;
    _albums = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return this._albums.size();
  }

  @Override
  public void onBindViewHolder(CartoonThumbnailViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    AlbumWithImages albumWithImages = _albums.get(position);
    AlbumModel album = albumWithImages.getAlbum();
    ImageView ivImage = holder.binding.imageView;
    Intrinsics.checkNotNullExpressionValue(ivImage, "ivImage");
    ViewExtensionsKt.loadImage(ivImage, albumWithImages.getImageRecommend());
    // The title comes from the nested AlbumModel, while the image comes from the AlbumWithImages
    // wrapper.
    holder.binding.titleText.setText(album.getName());

    // The position is captured at bind time and the album is looked up in _albums only when the
    // tile is clicked; each bind replaces the previous listener.
    holder.binding.getRoot().setOnClickListener(view -> listener.invoke(_albums.get(position)));
  }

  @Override
  public CartoonThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Inflated detached from the parent, as RecyclerView attaches item views itself; every item
    // shares the item_album_thumbnail layout.
    ImageTitleItemBinding binding = (ImageTitleItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_album_thumbnail, parent, false, DataBindingUtil.getDefaultComponent());
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return new CartoonThumbnailViewHolder(binding);
  }
}
