/*
 * Feeds a staggered-grid RecyclerView with one full-width header panel followed by the entries of
 * items, which may be ImageModel pictures or AlbumWithImages albums. getItemViewType picks a
 * layout for each position, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * fills it and wires click listeners that are handed this adapter. The header is drawn from the
 * imageModel field and the other rows from items, so every list index is the adapter position
 * minus one. Both fields are read at bind time, so a change shows only once the affected rows are
 * bound again.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImage
import com.example.dr1_draw_sketch.extension.setOnSingleClick
import com.example.dr1_draw_sketch.screen.ai_generate.FadeAnimationListener
import com.example.dr1_draw_sketch.screen.ai_generate.SwitchClickListener
import com.norletor.ar.drawing.drawsketch.paint.R
import app.binding.CardImageBaseBinding
import app.binding.ImageCardBaseBinding
import app.binding.ImagePairBinding
import app.binding.FavoriteImageBinding
import app.binding.PanelBaseBinding
import holder.AlbumViewHolder
import viewholder.DrawOptionViewHolder
import holder.ImageLongViewHolder
import holder.ImageMidViewHolder
import holder.ImageShortViewHolder

class DrawOptionAdapter(
    @JvmField val onItemClick: (ImageModel) -> Unit,
    @JvmField val onFavoriteClick: (ImageModel) -> Unit,
    val onPaintSelected: (String) -> Unit,
    @JvmField val onDownloadClick: (ImageModel) -> Unit,
    @JvmField val onAlbumClick: (ImageModel) -> Unit,
    val onShareClick: (AlbumWithImages) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Source for the header row only; it starts as a default ImageModel and is read on every
     * header bind for the picture, the paint-colour option and the icon path passed to
     * onPaintSelected.
     */
    @JvmField var imageModel: ImageModel = ImageModel()
    /**
     * Mixed list of ImageModel and AlbumWithImages entries; item i appears at adapter position i +
     * 1. An entry of any other type gets an image layout but no content when bound.
     */
    var items = ArrayList<Any>()

    /**
     * The extra one is the header, so an empty items list still shows one row.
     */
    override fun getItemCount(): Int = 1 + items.size

    // View types: 0 draw option header, 1 short, 2 mid, 3 and 4 long image, 5 album
    override fun getItemViewType(position: Int): Int {

        // Position 0 is always the header, whatever items holds.
        if (position == 0) return 0
        val adjustedPosition = position - 1
        val listItem = items[adjustedPosition]
        // Albums get their own type wherever they sit, but since the index is taken before this
        // check they still use up a slot in the size pattern below.
        if (listItem is AlbumWithImages) return 5
        // The pattern of image sizes shifts by one after every nine items
        return ((1 * adjustedPosition + (adjustedPosition / 9) * 3) % 4).let {
            // Worked example: index 8 gives (8 + 0) % 4 = 0, type 1; index 9 gives (9 + 3) % 4 =
            // 0, type 1 again; index 10 gives 13 % 4 = 1, type 2. Adding three per block of nine
            // acts as subtracting one modulo four.
            when (it) {
                0 -> 1
                1 -> 2
                2 -> 3
                else -> 4
            }
        }
    }

    /**
     * Binds by checking the holder class, then applies span and margins to every row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A fresh LayoutParams is copied from the current ones so span and margins can be set on
        // it; it takes effect only through the assignment at the end of this method.
        val layoutParams = StaggeredGridLayoutManager.LayoutParams(holder.itemView.layoutParams)
        if (holder is DrawOptionViewHolder) {
            // Full span stretches the header across every column of the staggered grid.
            layoutParams.isFullSpan = true
            holder.binding.apply {
                // The paint option row is shown only when the header image supports paint colour,
                // and is hidden with GONE so it takes no space.
                if (imageModel.isSupportPaintColor) layoutSecond.visibility = View.VISIBLE else layoutSecond.visibility = View.GONE
                imageView.loadImage(imageModel)
                // layoutThird and layoutFirst share OptionClickListener and differ only by the
                // code passed with the adapter, 0 and 1.
                layoutThird.setOnClickListener(
                    OptionClickListener(
                        this@DrawOptionAdapter,
                        0
                    )
                )
                layoutFirst.setOnClickListener(
                    OptionClickListener(
                        this@DrawOptionAdapter,
                        1
                    )

                )
                // A null iconRemote reaches onPaintSelected as an empty string rather than null.
                layoutSecond.setOnSingleClick {
                    onPaintSelected.invoke(imageModel.iconRemote ?: "")
                }

                // The left-to-right animation restarts on anchorView each time the header is
                // bound; FadeAnimationListener receives the binding, the animation and the code 1.
                val anim =
                    AnimationUtils.loadAnimation(
                        holder.itemView.context,
                        R.anim.anim_left_to_right
                    )
                anchorView.startAnimation(anim)
                anim.setAnimationListener(FadeAnimationListener(this, anim, 1))
            }
        } else {
            // Image and album rows take a single column each.
            layoutParams.isFullSpan = false
            val index = position - 1
            // Dispatch is on the item's class; the holder check inside each branch matches because
            // getItemViewType gives ImageModel entries types 1 to 4 and albums type 5.
            when (items[index]) {
                is ImageModel -> {

                    // Long holders (types 3 and 4) show the picture in imageView and the star in
                    // favoriteView; the mid and short branches below use other view names for the
                    // same two roles.
                    if (holder is ImageLongViewHolder) {
                        val data = items[index] as ImageModel
                        val path = data.iconRemote
                        val isSelected = data.isFavorite

                        holder.binding.apply {
                            // A null iconRemote skips the load entirely.
                            path?.let { image ->
                                this.imageView.loadImage(image)
                            }

                            // isFavorite is compared with true, so a null value shows the
                            // unselected star.
                            if (isSelected == true) this.favoriteView.setImageResource(R.drawable.ic_star_favorite_selected)
                            else this.favoriteView.setImageResource(R.drawable.ic_star_favorite)

                            // The star gets ItemClickListener with the adapter position, while the
                            // picture gets ItemActionListener without it; the trailing 1 marks the
                            // long layout, as 2 and 3 mark mid and short below.
                            this.favoriteView.setOnClickListener(
                                ItemClickListener(
                                    this@DrawOptionAdapter, data, position,
                                    1
                                )
                            )
                            this.imageView.setOnClickListener(
                                ItemActionListener(
                                    this@DrawOptionAdapter,
                                    data,
                                    1
                                )
                            )

                        }

                    } else if (holder is ImageMidViewHolder) {
                        // Mid holders use imageViewFirst as the star and imageViewSecond as the
                        // picture.
                        val data = items[index] as ImageModel
                        val path = data.iconRemote
                        val isSelected = data.isFavorite

                        holder.binding.apply {
                            path?.let { image ->
                                this.imageViewSecond.loadImage(image)
                            }

                            if (isSelected == true) this.imageViewFirst.setImageResource(R.drawable.ic_star_favorite_selected)
                            else this.imageViewFirst.setImageResource(R.drawable.ic_star_favorite)

                            this.imageViewFirst.setOnClickListener(
                                ItemClickListener(
                                    this@DrawOptionAdapter, data, position,
                                    2
                                )
                            )
                            this.imageViewSecond.setOnClickListener(
                                ItemActionListener(
                                    this@DrawOptionAdapter,
                                    data,
                                    2
                                )
                            )


                        }
                    } else if (holder is ImageShortViewHolder) {
                        // Short holders use leftImage as the star and rightImage as the picture.
                        val data = items[index] as ImageModel
                        val path = data.iconRemote
                        val isSelected = data.isFavorite
                        holder.binding.apply {
                            path?.let { image ->
                                this.rightImage.loadImage(image)
                            }

                            if (isSelected == true) this.leftImage.setImageResource(R.drawable.ic_star_favorite_selected)
                            else this.leftImage.setImageResource(R.drawable.ic_star_favorite)

                            this.leftImage.setOnClickListener(
                                ItemClickListener(
                                    this@DrawOptionAdapter, data, position,
                                    3
                                )
                            )
                            this.rightImage.setOnClickListener(
                                ItemActionListener(
                                    this@DrawOptionAdapter,
                                    data,
                                    3
                                )
                            )

                        }
                    }

                }

                is AlbumWithImages -> {
                    if (holder is AlbumViewHolder) {
                        // The title comes from album.name and the picture from imageRecommend; a
                        // tap anywhere on the card goes to SwitchClickListener with code 2.
                        val data = items[index] as AlbumWithImages
                        holder.binding.apply {
                            this.tvTitle.text = data.album.name
                            this.ivImage.loadImage(data.imageRecommend)
                            this.root.setOnClickListener(
                                SwitchClickListener(2, this@DrawOptionAdapter, data)
                            )
                        }
                    }
                }

            }

        }

        // Every row, header included, gets the tiny_margin dimension on all four sides.
        holder.itemView.context.resources.getDimensionPixelSize(R.dimen.tiny_margin).let {
            layoutParams.setMargins(it, it, it, it)
        }

        // Without this assignment the span and margin settings made above would not reach the
        // layout manager.
        holder.itemView.layoutParams = layoutParams
    }

    /**
     * Maps view types to bindings; each is inflated with attachToParent false because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (viewType) {
            0 -> {
                val binding = PanelBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DrawOptionViewHolder(binding)
            }

            1 -> {
                val binding = FavoriteImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ImageShortViewHolder(binding)
            }

            2 -> {
                val binding = ImagePairBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ImageMidViewHolder(binding)
            }

            // Type 5 is the album card; the else branch below covers 3 and 4, so both long image
            // types share one binding.
            5 -> {
                val binding = CardImageBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AlbumViewHolder(binding)
            }

            else -> {
                val binding = ImageCardBaseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ImageLongViewHolder(binding)
            }
        }
    }
}
