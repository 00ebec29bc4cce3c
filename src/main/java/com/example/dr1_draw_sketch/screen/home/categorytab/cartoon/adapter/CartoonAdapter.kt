/*
 * Shows a fixed list of three rows: a header container, a horizontal trending strip of every image
 * from the submitted albums, and a third row that is a title when albums exist or a footer when
 * none do. submitAlbums replaces the album list and triggers a full rebind, and onBindViewHolder
 * then rebuilds the trending images from albums. The row type from getItemViewType picks the
 * holder in onCreateViewHolder, and the holder's class picks the branch in onBindViewHolder. The
 * constructor callbacks are wired into the trending strip and the footer row.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdsItemBinding
import app.binding.ImagesListBaseBinding
import app.binding.HeaderTextBinding
import app.binding.LoadingItemBinding
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.adapter.TrendingImageAdapter
import com.norletor.ar.drawing.drawsketch.paint.R
import crash.CrashReporter
import viewholder.AlbumViewHolder2
import viewholder.ContainerViewHolder
import viewholder.FooterViewHolder
import viewholder.TitleViewHolder

class CartoonAdapter(
    val headerView: FrameLayout? = null,
    private val onSeeAllClick : (() -> Unit)? = null,
    private val onItemClick: ((ImageModel) -> Unit)? = null,
    private val onFavoriteClick: ((ImageModel) -> Unit)? = null,


    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * submitAlbums replaces this list as a whole, and onBindViewHolder reads it each time the
     * trending row is bound.
     */
    var albums = ArrayList<AlbumWithImages>()
    private var images = emptyList<ImageModel>()
    private val albumImages = ArrayList<ImageModel>()

    /**
     * Copies the given list so that later changes to the caller's list do not reach the adapter.
     * It also stores the flattened images, and notifyDataSetChanged rebinds all three rows.
     */
    fun submitAlbums(kpopAlbums: List<AlbumWithImages>) {
        this.albums = ArrayList(kpopAlbums)
        val listBuilder = mutableListOf<ImageModel>()
        albums.forEach {
            listBuilder.addAll(it.images)
        }
        val imagesList = listBuilder.toList()
        images = imagesList
        notifyDataSetChanged()
    }

    /**
     * Always null, so getItemViewType never takes its inner title branch and the third row's type
     * depends only on albums.size.
     */
    private val adPosition: Int? = null
    private val typeFooter = 1
    private val typeTrending = 2
    private val typeTitle = 3
    private val typeHeader = 4


    /**
     * The count stays at three however many albums there are, because all album images go into the
     * single trending row.
     */
    override fun getItemCount(): Int {
        return 3
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeHeader) {
            val binding = AdsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ContainerViewHolder(binding)
        } else if (viewType == typeTrending) {
            val binding = ImagesListBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AlbumViewHolder2(binding, false)
        } else if (viewType == typeTitle) {
            val binding = HeaderTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TitleViewHolder(binding)
        } else if (viewType == typeFooter) {
            val binding = LoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FooterViewHolder(binding)
        } else {
            val binding = LoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FooterViewHolder(binding)
        }

    }


    override fun getItemViewType(position: Int): Int {
        return if (position == 0) typeHeader
        else if (position == 1) {
            typeTrending
        } else if (position == albums.size + 2) {
            if (adPosition != null) {
                val actualPosition = position - 2
                if (actualPosition == adPosition) {
                    typeTitle
                } else {
                    typeFooter
                }

            } else {
                typeFooter
            }
        } else {
            typeTitle
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AlbumViewHolder2) {
            try {
                holder.binding.apply {
                    titleText.text=root.context.getString(R.string.trending)
                    seeAllText.visibility=View.GONE
                    // The cast throws if the strip's adapter is not a TrendingImageAdapter, and
                    // the catch below records that instead of failing the bind.
                    val trendingAdapter = imagesList.adapter as TrendingImageAdapter
                    val listBuilder = mutableListOf<ImageModel>()
                    albums.forEach {
                        listBuilder.addAll(it.images)
                    }
                    // From here on, imagesList means this flattened list and hides the binding's
                    // view of the same name.
                    val imagesList = listBuilder.toList()

                    trendingAdapter.setImages(imagesList)
                    // Image taps go to onItemClick and star taps go to onFavoriteClick.
                    trendingAdapter.onImageClick={
                           onItemClick?.invoke(it as ImageModel)
                    }
                    trendingAdapter.onFavoriteClick={
                        onFavoriteClick?.invoke(it as ImageModel)
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                CrashReporter.getInstance().recordException(exception)
            }
        } else if (holder is TitleViewHolder) {
            // Title rows need no binding.
        } else if (holder is ContainerViewHolder) {
            if (headerView != null) {
                holder.binding.adsContainer.apply {
                    // Clearing the container first stops a rebind from adding headerView a second
                    // time.
                    removeAllViews()
                    addView(headerView)
                }


            }
        } else if (holder is FooterViewHolder) {
            // The callback fires each time the footer row is bound, and that row appears only
            // while albums is empty.
            onSeeAllClick?.invoke()
        }
    }


}
