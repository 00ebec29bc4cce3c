/*
 * Feeds a RecyclerView with a header row at position 0, a category row at position 1 and one row
 * per album after that. Album rows reuse the TrendingImageAdapter already attached to each
 * holder's image list: they hand it the album's images and pass image taps and favourite toggles
 * on to the constructor callbacks. The category row builds a new KpopAlbumAdapter over a copy of
 * the whole album list each time it is bound. Callers replace or edit `albums` and then notify the
 * adapter themselves, since the field does nothing on assignment.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import app.binding.AdsItemBinding
import app.binding.ImagesListBaseBinding
import app.binding.LoadingItemBinding
import app.binding.TileListBinding

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.adapter.TrendingImageAdapter

import java.util.Locale

import viewholder.AlbumViewHolder2
import viewholder.CategoryViewHolder
import viewholder.ContainerViewHolder
import viewholder.FooterViewHolder


import crash.CrashReporter

/**
 * Every callback is nullable and called through `?.invoke`, so a null callback makes the matching
 * tap do nothing.
 */
class KpopAdapter(
    private val categoryId: Long,
    private val categoryName: String,
    val headerView: FrameLayout? = null,
    val onAlbumClick: ((AlbumWithImages) -> Unit)? = null,
    private val onFavoriteClick: ((ImageModel) -> Unit)? = null,
    private val onItemClick: ((ImageModel) -> Unit)? = null,
    private val onFooterClick: (() -> Unit)? = null,
    private val onClickItemCategories: ((AlbumWithImages) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_FOOTER = 1
    private val VIEW_TYPE_ALBUM = 2

    private val VIEW_TYPE_CATEGORY = 3

    private val VIEW_TYPE_HEADER = 4

    /**
     * List order sets row order: album i is shown at adapter position i + 2.
     */
    var albums = ArrayList<AlbumWithImages>()

    override fun getItemCount(): Int {
        // The two extra rows hold the header and the category row; for example, 5 albums give 7
        // rows at positions 0 to 6.
        return albums.size + 2
    }

    // The first two rows are the header and the category list, the albums follow.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            1 -> VIEW_TYPE_CATEGORY
            albums.size + 2 -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_ALBUM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AlbumViewHolder2) {
            try {
                // Checks that position - 2 is a valid index; with 3 albums, position 4 maps to
                // index 2 and binds, while position 5 would map to index 3 and is skipped.
                if (albums.size > position - 2) {
                    val albumWithImages = albums[position - 2]
                    val binding = holder.binding
                    binding.titleText.text =
                        albumWithImages.album.name.uppercase(Locale.ROOT)
                    binding.seeAllText.setOnClickListener {
                        onAlbumClick?.invoke(albumWithImages)
                    }
                    binding.imagesList.apply {
                        // The cast only succeeds if a TrendingImageAdapter is already set on
                        // imagesList; otherwise the ClassCastException is caught below.
                        val tempAdapter = adapter as TrendingImageAdapter
                        tempAdapter.setImages(albumWithImages.images)
                        // An image tap opens that image; the star toggles its favourite.
                        tempAdapter.onImageClick = { image ->
                            onItemClick?.invoke(image as ImageModel)
                        }
                        tempAdapter.onFavoriteClick = { image ->
                            onFavoriteClick?.invoke(image as ImageModel)
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure during binding is printed and sent to CrashReporter instead of being
                // rethrown, so the row can be left partly bound.
                e.printStackTrace()
                CrashReporter.getInstance().recordException(e)
            }
        } else if (holder is ContainerViewHolder) {
            // With no headerView the header row stays empty.
            headerView?.let { view ->
                holder.binding.adsContainer.let { container ->
                    container.removeAllViews()
                    // The container is cleared first so that rebinding does not add the same
                    // header view to it a second time.
                    container.addView(view)
                }
            }
        } else if (holder is CategoryViewHolder) {
            holder.binding.apply {
                // For example, a categoryName of "Kpop" shows "Kpop albums".
                titleText.text = "$categoryName albums"
                subtitleText.visibility = View.GONE
            }
            // Each bind makes a new adapter over a snapshot copy of albums, so later changes to
            // albums only reach it when this row is bound again.
            val adapter = KpopAlbumAdapter(
                categoryId,
                categoryName,
                { album -> onClickItemCategories?.invoke(album as AlbumWithImages) },
            )
            adapter.albums = ArrayList(albums)
            adapter.notifyDataSetChanged()
            holder.recyclerView.adapter = adapter
        } else if (holder is FooterViewHolder) {
            // The callback runs every time the footer row is bound, not on a tap.
            onFooterClick?.invoke()
            val binding = holder.binding.progressLoading
        }
    }

    /**
     * Any view type not listed falls back to a footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                ContainerViewHolder(AdsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            VIEW_TYPE_CATEGORY -> {
                CategoryViewHolder(TileListBinding.inflate(LayoutInflater.from(parent.context), parent, false),)
            }
            VIEW_TYPE_ALBUM -> {
                AlbumViewHolder2(ImagesListBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false), false)
            }
            VIEW_TYPE_FOOTER -> {
                FooterViewHolder(LoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                FooterViewHolder(LoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }
}
