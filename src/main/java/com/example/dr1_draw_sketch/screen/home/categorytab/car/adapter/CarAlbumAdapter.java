/*
 * Shows a horizontal strip of car album cards. Each bound card is sized to the screen width, shows
 * the album's recommended image and gets a SwitchClickListener built from this adapter and its
 * album, while _albums drives both the item count and binding.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car.adapter;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dr1_draw_sketch.data.model.AlbumWithImages;
import com.example.dr1_draw_sketch.extension.ViewExtensionsKt;
import com.example.dr1_draw_sketch.screen.ai_generate.SwitchClickListener;
import com.norletor.ar.drawing.drawsketch.paint.R;

import app.binding.ImageBindingBase;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CarAlbumAdapter extends RecyclerView.Adapter<CarAlbumViewHolder> {
  public final Function1 listener;

  /**
   * Starts empty, so the strip shows nothing until this public list is filled.
   */
  public ArrayList<AlbumWithImages> _albums;

  public CarAlbumAdapter(Function1 listener) {
    this.listener = listener;
    _albums = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return this._albums.size();
  }

  @Override
  public void onBindViewHolder(CarAlbumViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    AlbumWithImages album = _albums.get(position);

    // Each card takes three quarters of the screen width.
    ViewGroup.LayoutParams layoutParams = holder.binding.getRoot().getLayoutParams();
    Context context = holder.binding.getRoot().getContext();
    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
    // Integer math truncates: a 1080 px wide screen gives 1080*3/4 = 810 px, and 1082 px gives
    // 3246/4 = 811 px; the params object is changed in place.
    layoutParams.width = (context.getResources().getDisplayMetrics().widthPixels * 3) / 4;

    ImageView tvThumbnail = holder.binding.image;
    Intrinsics.checkNotNullExpressionValue(tvThumbnail, "tvThumbnail");
    ViewExtensionsKt.loadImage(tvThumbnail, album.getImageRecommend(), 10);

    // A new listener is set on every bind, replacing the one left from the view's previous item
    // when the holder is recycled.
    holder.binding.getRoot().setOnClickListener(new SwitchClickListener(13, this, album));
  }

  @Override
  public CarAlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToParent is false because RecyclerView adds the item view itself; viewType is ignored
    // since every item uses item_horizontal_album.
    ImageBindingBase binding = (ImageBindingBase) DataBindingUtil.inflate(inflater, R.layout.item_horizontal_album, parent, false, DataBindingUtil.getDefaultComponent());
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    return new CarAlbumViewHolder(binding);
  }
}
