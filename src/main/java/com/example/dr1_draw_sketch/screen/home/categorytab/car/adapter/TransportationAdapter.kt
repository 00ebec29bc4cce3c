/*
 * Shows the transportation screen as one vertical list: a header slot at position 0, a category
 * strip at position 1, then one horizontal image row per album. albums must be assigned before the
 * list is laid out, because the counts and row data are read from it on each bind. Each image row
 * reuses the TrendingImageAdapter that its holder already carries and feeds it that album's
 * images. Clicks on images, favorites, "see all" and category albums are passed on to the optional
 * constructor callbacks.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car.adapter

import analytics.AnalyticsHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.adapter.TrendingImageAdapter
import com.norletor.ar.drawing.drawsketch.paint.R
import crash.CrashReporter
import app.binding.AdsItemBinding
import app.binding.ImagesListBaseBinding
import app.binding.ListWithTitlesBinding
import app.binding.LoadingItemBinding
import viewholder.AlbumViewHolder2
import viewholder.ContainerViewHolder
import viewholder.FooterViewHolder
import java.util.Locale

class TransportationAdapter(val headerView: View? = null,
                            private val onFooterClick: (() -> Unit)? = null,
                            private val onImageClick: ((ImageModel) -> Unit)? = null,
                            private val onFavoriteClick: ((ImageModel) -> Unit)? = null,
                            val onAdClick: ((AlbumWithImages) -> Unit)? = null,
                            private val onAlbumClick: ((AlbumWithImages) -> Unit)? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val viewTypeFooter = 1
    private val viewTypeImages = 2
    private val viewTypeCategories = 3
    private val viewTypeHeader = 4
    var albums = ArrayList<AlbumWithImages>()

    override fun getItemCount(): Int {
        // Two fixed rows plus one row per album; for example, 3 albums give 5 items.
        return albums.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return viewTypeHeader
        if (position == 1) return viewTypeCategories
        // Every position from 2 upward is returned as an image row while it is within the item
        // count.
        return if (position == albums.size + 2) viewTypeFooter else viewTypeImages
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        if (holder is AlbumViewHolder2) {
            // The first two rows are the header and the category list
            val position = index - 2
            try {
                // Guards against a stale index after albums was replaced by a shorter list.
                if (albums.size > position) {
                    val trendingImages = albums[position]
                    holder.binding.apply {
                        // Locale.ROOT keeps the uppercased title the same whatever the device
                        // language is.
                        titleText.text = trendingImages.album.name.uppercase(Locale.ROOT)

                        seeAllText.setOnClickListener {
                            onAdClick?.invoke(trendingImages)
                        }

                        // Throws if the holder's list has no TrendingImageAdapter; the catch below
                        // records that and leaves the row unbound.
                        val newAdapter = imagesList.adapter as TrendingImageAdapter
                        newAdapter.horizontal = true
                        newAdapter.setImages(trendingImages.images)
                        // Listeners are reassigned on every bind, so a recycled row reports the
                        // album it currently shows.
                        newAdapter.onImageClick = {
                            AnalyticsHelper.logEvent("Home_Transportation_" + trendingImages.album.name, it as ImageModel, trendingImages.album.name)

                            onImageClick?.invoke(it)
                        }

                        newAdapter.onFavoriteClick = {
                            onFavoriteClick?.invoke(it as ImageModel)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.getInstance().recordException(e)
            }
        } else if (holder is ContainerViewHolder) {
            headerView?.let { headerView ->
                val container = holder.binding.adsContainer
                // addView throws if the child already has a parent, so clearing this container
                // first lets the same header be bound into it again.
                container.removeAllViews()
                container.addView(headerView)
            }
        } else if (holder is CarItemViewHolder) {
            holder.binding.apply {
                subtitleText.text = holder.itemView.context.getString(R.string.categories)
                titleText.visibility = View.GONE
            }

            // A fresh adapter is built on every bind of the category row.
            val carAlbumAdapter = CarAlbumAdapter {
                onAlbumClick?.invoke(it as AlbumWithImages)
            }
            // A copy of the list, so later changes to albums do not reach the strip until this row
            // is bound again.
            carAlbumAdapter._albums = ArrayList(albums)
            carAlbumAdapter.notifyDataSetChanged()
            holder.binding.recyclerView.adapter = carAlbumAdapter
        } else if (holder is FooterViewHolder) {
            // Fires whenever the footer row is bound, so scrolling it into view triggers the
            // caller's action.
            onFooterClick?.invoke()

            val progressView = holder.binding.progressLoading
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeHeader) {
            val binding = AdsItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            return ContainerViewHolder(binding)
        } else if (viewType == viewTypeCategories) {
            val binding = ListWithTitlesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CarItemViewHolder(binding)
        } else if (viewType == viewTypeImages) {
            val binding = ImagesListBaseBinding.inflate(LayoutInflater.from(parent.context), parent)
            return AlbumViewHolder2(binding, true)
        } else if (viewType == viewTypeFooter) {
            val binding = LoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            return FooterViewHolder(binding)
        } else {
            val binding = LoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            return FooterViewHolder(binding)
        }
    }
}
