/*
 * Keeps its own copy of the image list, which submitList replaces whole, and binds each model's
 * picture and favourite star. A star tap lets the callback flip the model and then rebinds that
 * one cell.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImagePairBaseBinding
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImage
import com.norletor.ar.drawing.drawsketch.paint.R

/**
 * A grid of images (item_image_list_image), each with its favourite star: the star calls
 * [toggleFavorite] and redraws the cell, a tap on the picture calls [onClickItem].
 */
class ImageAdapter(
    val toggleFavorite: ((ImageModel) -> Unit)?,
    val onClickItem: ((ImageModel) -> Unit)?
) : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {
    var items: MutableList<ImageModel> = mutableListOf()

    class ViewHolder(val binding: ImagePairBaseBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<ImageModel>) {
        // Takes a fresh copy, so later changes to the caller's list are not seen until the next
        // submitList.
        items = list.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_image_list_image, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.secondImage.loadImage(item, 8)
        // A null isFavorite shows the plain star.
        holder.binding.firstImage.setImageResource(
            if (item.isFavorite == true) R.drawable.ic_star_favorite_selected else R.drawable.ic_star_favorite
        )
        holder.binding.firstImage.setOnClickListener {
            // The toggle runs first and the rebind second, so the star image follows the new
            // isFavorite.
            toggleFavorite?.invoke(item)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        holder.binding.secondImage.setOnClickListener { onClickItem?.invoke(item) }
    }
}
