/*
 * Feeds a staggered grid whose first cell is a full-width header, followed by one cell per entry
 * of items. The header shows a default image, an optional captured image and six clickable
 * controls. Each body entry is either an AlbumWithImages, shown as an album card, or an
 * ImageModel, shown in one of several card layouts picked by a repeating position pattern. Adapter
 * positions are offset by one for the header, so getItemViewType and onBindViewHolder both read
 * items[position - 1]. Clicks go to listener objects built with this adapter, an item and an
 * index.
 */
package app.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.CaptureBaseBinding
import app.binding.CardImageBaseBinding
import app.binding.FavoriteImageBinding
import app.binding.ImageCardBaseBinding
import app.binding.ImagePairBinding
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImage
import com.example.dr1_draw_sketch.screen.ai_generate.SwitchClickListener
import com.norletor.ar.drawing.drawsketch.paint.R
import holder.AlbumViewHolder
import holder.ImageLongViewHolder
import holder.ImageMidViewHolder
import holder.ImageShortViewHolder
import viewholder.SuccessImageViewHolder

/**
 * The callbacks are public properties, so anything holding the adapter can reach them, including
 * the listeners built in onBindViewHolder.
 */
class ExploreAdapter(
    val onCaptureClick: () -> Unit,
    val onTikTokClick: () -> Unit,
    val onInstagramClick: () -> Unit,
    val onFacebookClick: () -> Unit,
    val onWhatsappClick: () -> Unit,
    val onSocialClick: () -> Unit,
    val onFavorite: (ImageModel) -> Unit,
    val onTemplateClick: (ImageModel) -> Unit,
    val onLoadMore: (AlbumWithImages) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Body entries in display order, where adapter position p maps to items[p - 1]. Only
     * AlbumWithImages and ImageModel entries get content bound. Changing the list does not notify
     * the adapter by itself.
     */
    var items = arrayListOf<Any>()
    /**
     * Source of the header's first image: iconLocal is used when it is non-empty, otherwise
     * iconRemote.
     */
    var defaultImage: ImageModel = ImageModel()
    /**
     * Captured image path for the header. When it is null or empty, emptyLayout is shown instead
     * of the image.
     */
    var capturePath: String? = null

    /**
     * ITEM_IMAGE_LONG and ITEM_IMAGE_LONG_ALT both fall to the else branch, so both get
     * ImageCardBaseBinding with ImageLongViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_HEADER -> {
                val binding = CaptureBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SuccessImageViewHolder(binding)
            }
            ITEM_IMAGE_SHORT -> {
                val binding = FavoriteImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageShortViewHolder(binding)
            }
            ITEM_IMAGE_MID -> {
                val binding = ImagePairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageMidViewHolder(binding)
            }
            ITEM_ALBUM -> {
                val binding = CardImageBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AlbumViewHolder(binding)
            }
            else -> {
                val binding = ImageCardBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ImageLongViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Copies the current layout params into a staggered-grid version so full span and margins
        // can be set on it. The copy is assigned back at the end of the method.
        val params = StaggeredGridLayoutManager.LayoutParams(holder.itemView.layoutParams)

        if (holder is SuccessImageViewHolder) {
            params.isFullSpan = true;
            val binding = holder.binding
            // The remote icon is used when there is no local path
            binding.imageView1.loadImage(if (defaultImage.iconLocal.isNullOrEmpty()) defaultImage.iconRemote.orEmpty() else defaultImage.iconLocal.orEmpty(), 10)

            if (capturePath != null && capturePath?.isNotEmpty()!!) {
                binding.imageView2.loadImage(capturePath.orEmpty(), 10)
                binding.emptyLayout.visibility = View.GONE
            } else {
                binding.emptyLayout.visibility = View.VISIBLE
            }

            // Each header control gets a HeaderClickListener with this adapter and a distinct
            // index from 0 to 5.
            binding.tiktokIcon.setOnClickListener(HeaderClickListener(this, 0))
            binding.facebookIcon.setOnClickListener(HeaderClickListener(this, 1))
            binding.drawIcon.setOnClickListener(HeaderClickListener(this, 2))
            binding.whatsappIcon.setOnClickListener(HeaderClickListener(this, 3))
            binding.instagramIcon.setOnClickListener(HeaderClickListener(this, 4))
            binding.container.setOnClickListener(HeaderClickListener(this, 5))

        } else {
            // Shifts past the header to index into items.
            val newPosition = position - 1
            params.isFullSpan = false;
            when (items[newPosition]) {
                is AlbumWithImages -> {
                    if (holder is AlbumViewHolder) {
                        val item : AlbumWithImages = items[newPosition] as AlbumWithImages
                        val binding = holder.binding
                        binding.tvTitle.text = item.album.name
                        binding.ivImage.loadImage(item.imageRecommend, 10)
                        // The album card's listener gets the fixed index 4, this adapter and the
                        // album.
                        binding.root.setOnClickListener(
                            SwitchClickListener(
                                4,
                                this,
                                item
                            )
                        )
                    }
                }

                is ImageModel -> {
                    if (holder is ImageShortViewHolder) {
                        val item : ImageModel = items[newPosition] as ImageModel

                        val rightImage = item.iconRemote
                        val binding = holder.binding
                        // A null iconRemote skips loading, so a recycled view keeps the image it
                        // showed before.
                        if (rightImage != null) {
                            binding.rightImage.loadImage(rightImage, 10)
                        }
                        // isFavorite is nullable: only true shows the selected star, while null
                        // and false both show the plain one.
                        if (item.isFavorite == true){
                            binding.leftImage.setImageResource(R.drawable.ic_star_favorite_selected)
                        }else{
                            binding.leftImage.setImageResource(R.drawable.ic_star_favorite)
                        }

                        // The listener receives the adapter position, which is one more than the
                        // item's index in items. The last argument, 0, 1 or 2, marks the short,
                        // mid or long layout.
                        binding.leftImage.setOnClickListener(ImageClickListener(this, item, position, 0))
                        // AdjustingState gets the same layout index but no position.
                        binding.rightImage.setOnClickListener(AdjustingState(this, item, 0))

                    } else if (holder is ImageMidViewHolder) {
                        val item : ImageModel = items[newPosition] as ImageModel

                        val secondImage = item.iconRemote
                        val binding = holder.binding

                        if (secondImage != null) {
                            binding.imageViewSecond.loadImage(secondImage, 10)
                        }

                        if (item.isFavorite == true){
                            binding.imageViewFirst.setImageResource(R.drawable.ic_star_favorite_selected)
                        }else{
                            binding.imageViewFirst.setImageResource(R.drawable.ic_star_favorite)
                        }

                        binding.imageViewFirst.setOnClickListener(ImageClickListener(this, item, position, 1))
                        binding.imageViewSecond.setOnClickListener(AdjustingState(this, item, 1))

                    } else if (holder is ImageLongViewHolder) {
                        val item : ImageModel = items[newPosition] as ImageModel

                        val imageUrl = item.iconRemote
                        val binding = holder.binding
                        if (imageUrl != null) {
                            binding.imageView.loadImage(imageUrl, 10)
                        }
                        if (item.isFavorite == true){
                            binding.favoriteView.setImageResource(R.drawable.ic_star_favorite_selected)
                        }else{
                            binding.favoriteView.setImageResource(R.drawable.ic_star_favorite)
                        }
                        binding.favoriteView.setOnClickListener(ImageClickListener(this, item, position, 2))
                        binding.imageView.setOnClickListener(AdjustingState(this, item, 2))
                    }
                }
            }
        }

        // Runs for every holder, header included, putting tiny_margin on all four sides.
        val margin = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.tiny_margin)
        params.setMargins(margin, margin, margin, margin)
        holder.itemView.layoutParams = params
    }

    override fun getItemViewType(position: Int): Int {

        if (position == 0) {
            return ITEM_HEADER
        } else {
            // Albums always get their own type, whatever their position in the cycle.
            if (items[position - 1] is AlbumWithImages){
                return ITEM_ALBUM
            }

            // Image layouts rotate in a cycle of four, shifted by one after every ninth item
            val newPosition = position - 1
            val pattern = 4
            val block = 9
            // Subtracting newPosition / 9 holds the cycle still once per block of nine. Index 8
            // gives 8 % 4 = 0 (short), index 9 gives (9 - 1) % 4 = 0 (short again), and index 10
            // gives 9 % 4 = 1 (mid).
            val totalPosition = newPosition - (newPosition / block)
            val typePosition = totalPosition % pattern

            // totalPosition is never negative here, so typePosition is always 0 to 3 and the else
            // branch is not reached.
            return when (typePosition) {
                0 -> ITEM_IMAGE_SHORT
                1 -> ITEM_IMAGE_MID
                2 -> ITEM_IMAGE_LONG
                3 -> ITEM_IMAGE_LONG_ALT
                else -> ITEM_IMAGE_LONG_ALT
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the header, so an empty list still shows one cell.
        return items.size + 1
    }

    /**
     * View type ids: 0 and 5 are chosen by content in getItemViewType, and 1 to 4 by the position
     * cycle.
     */
    companion object {
        const val ITEM_IMAGE_LONG = 3
        const val ITEM_IMAGE_LONG_ALT = 4
        const val ITEM_IMAGE_MID = 2
        const val ITEM_IMAGE_SHORT = 1
        const val ITEM_HEADER = 0
        const val ITEM_ALBUM = 5
    }
}
