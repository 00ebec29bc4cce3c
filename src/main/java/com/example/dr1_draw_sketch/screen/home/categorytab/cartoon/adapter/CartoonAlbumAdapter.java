package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.adapter;

import a8.l_2;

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

import t4.n0_2;

/**
 * Album thumbnails with titles. _albums starts empty, so getItemCount returns 0 until items are
 * added.
 */
public final class CartoonAlbumAdapter extends RecyclerView.Adapter<CartoonThumbnailViewHolder> {
  public ArrayList<AlbumWithImages> _albums;

  public final l_2 listener;

  public CartoonAlbumAdapter(l_2 listener) {
    this.listener = listener;
    _albums = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return this._albums.size();
  }

  @Override
  public void onBindViewHolder(CartoonThumbnailViewHolder holder, int position) {
    n0_2.j(holder, "holder");
    // position must be within _albums, or ArrayList.get throws IndexOutOfBoundsException.
    AlbumWithImages albumWithImages = _albums.get(position);
    AlbumModel album = albumWithImages.getAlbum();
    ImageView ivImage = holder.binding.imageView;
    n0_2.i(ivImage, "ivImage");
    ViewExtensionsKt.loadImage(ivImage, album.getThumbnail(), null, 14);
    holder.binding.titleText.setText(album.getName());

    // The listener keeps the position from this bind, not the album object itself.
    holder.binding.getRoot().setOnClickListener(new androidx.navigation.c(this, position, 2));
  }

  @Override
  public CartoonThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    n0_2.j(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToParent is false because RecyclerView adds the item view itself.
    ImageTitleItemBinding binding = (ImageTitleItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_album_thumbnail, parent, false, DataBindingUtil.getDefaultComponent());
    n0_2.i(binding, "inflate(...)");
    return new CartoonThumbnailViewHolder(binding);
  }
}
