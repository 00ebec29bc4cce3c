/*
 * Binds the albums list to item_kpop_album rows: each row shows the album's recommended image, is
 * sized from the screen width, and wires three click targets back to this adapter's callback and
 * category name. albums starts empty and the adapter does not change it itself.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextBaseBinding;

import com.example.dr1_draw_sketch.data.model.AlbumWithImages;
import com.example.dr1_draw_sketch.extension.ViewExtensionsKt;
import com.example.dr1_draw_sketch.screen.ai_generate.SwitchClickListener;
import com.norletor.ar.drawing.drawsketch.paint.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class KpopAlbumAdapter extends RecyclerView.Adapter <KpopAlbumViewHolder> {
    public final Function1 onAlbumClick;
    public final String nameCategory;
    public final long categoryId;
    /**
     * Untyped list whose items must be AlbumWithImages, since onBindViewHolder casts each one;
     * getItemCount reads its size, so changes need a notify call to appear.
     */
    public ArrayList albums;

    public KpopAlbumAdapter(long categoryId, String nameCategory, Function1 onAlbumClick) {
        Intrinsics.checkNotNullParameter(nameCategory, "nameCategory");
        this.categoryId = categoryId;
        this.nameCategory = nameCategory;
        this.onAlbumClick = onAlbumClick;
        this.albums = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(KpopAlbumViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AlbumWithImages kpopAlbum = (AlbumWithImages) albums.get(position);
        TextBaseBinding binding = holder.binding;
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int i = context.getResources().getDisplayMetrics().widthPixels;
        // Each row is three quarters of the screen width: on a 1080 px display, 1080 * 3 / 4 = 810
        // px, and integer division drops any fraction.
        layoutParams.width = (i * 3) / 4;
        ImageView tvThumbnail = binding.iconView;
        Intrinsics.checkNotNullExpressionValue(tvThumbnail, "tvThumbnail");
        ViewExtensionsKt.loadImage(tvThumbnail, kpopAlbum.getImageRecommend());
        binding.getRoot().setOnClickListener(new AlbumClickListener(this, kpopAlbum, 0));
        // The title view gets SwitchClickListener with code 15, while root and subtitle use
        // AlbumClickListener modes 0 and 1. In the visibility call below, 8 and 0 are View.GONE
        // and View.VISIBLE.
        binding.titleView.setOnClickListener(new SwitchClickListener(15, binding, this));
        binding.subtitleView.setOnClickListener(new AlbumClickListener(this, kpopAlbum, 1));
        // Only shown for category 6
        binding.titleView.setVisibility((this.categoryId != 6 ? 0 : 1) == 0 ? 8 : 0);
    }

    /**
     * Inflates item_kpop_album through data binding without attaching it, since RecyclerView
     * attaches rows itself; the view type is ignored, so every row uses this layout.
     */
    @Override
    public KpopAlbumViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int noId = TextBaseBinding.DEFAULT_VALUE;
        TextBaseBinding inflate = (TextBaseBinding) DataBindingUtil.inflate(from, R.layout.item_kpop_album, parent, false, DataBindingUtil.getDefaultComponent());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new KpopAlbumViewHolder(inflate);
    }
}
