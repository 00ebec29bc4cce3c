/*
 * Shows image models through ListAdapter. The owner hands whole lists to submitList, and ImageDiff
 * works out which cells change. Each bind loads the picture, decides whether the premium star
 * shows and wires the tap.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PremiumBaseBinding
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImage
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.norletor.ar.drawing.drawsketch.paint.R

/**
 * The drawing screens' strip of more images: each picture, with a star while it is premium and
 * the user is not subscribed; a tap hands the image to [onImageClick].
 */
class ImageAdapter(val onImageClick: ((ImageModel) -> Unit)? = null) :
    ListAdapter<ImageModel, ImageAdapter.ImageViewHolder>(ImageDiff) {

    class ImageViewHolder(val binding: PremiumBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_image_more, parent, false)
    )

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val image = getItem(position)
        holder.binding.primaryImage.loadImage(image, 8)
        /**
         * The star needs isPremium to be exactly true, so null counts as free. The subscription
         * flag is read at bind time, so a change in it shows only after the cell is rebound.
         */
        holder.binding.secondaryImage.visibility =
            if (image.isPremium == true && !AppPreferences.isPremiumSubscribed) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener { onImageClick?.invoke(image) }
    }

    private object ImageDiff : DiffUtil.ItemCallback<ImageModel>() {
        /**
         * Two entries are the same item only when both id and path match. An equal id with a new
         * path is treated as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: ImageModel, newItem: ImageModel) =
            oldItem.id == newItem.id && oldItem.path == newItem.path

        /**
         * Relies on ImageModel's equals, so any field it compares that differs causes a rebind.
         */
        override fun areContentsTheSame(oldItem: ImageModel, newItem: ImageModel) = oldItem == newItem
    }
}
