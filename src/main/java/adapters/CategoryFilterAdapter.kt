/*
 * Binds category filter models into chips; the owner replaces items and notifies the adapter. Each
 * bind sets the name, an optional icon and the selected or plain outline. A tap lets the callback
 * change the item, then the chip is rebound.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentItemBaseBinding
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.extension.loadImage
import com.norletor.ar.drawing.drawsketch.paint.R

/**
 * The category filter dialog's chips (item_category_filter): icon and name, outlined when selected.
 * A tap hands the category to [onItemClick], which toggles it, and redraws the chip.
 */
class CategoryFilterAdapter(
    private val context: Context?,
    private val onItemClick: ((CategoryFilterModel) -> Unit)?,
) : RecyclerView.Adapter<CategoryFilterAdapter.ChipHolder>() {
    var items: MutableList<CategoryFilterModel> = mutableListOf()

    class ChipHolder(val binding: ContentItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChipHolder(
        DataBindingUtil.inflate(LayoutInflater.from(context ?: parent.context), R.layout.item_category_filter, parent, false)
    )

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val item = items[position]
        holder.binding.contentText.text = item.categoryName
        item.iconRemote?.let { holder.binding.image.loadImage(it) }
        // Only isSelected equal to true draws the selected outline; false and null both draw the
        // gray one.
        holder.binding.tipsLayout.setBackgroundResource(
            if (item.isSelected == true) R.drawable.bg_transparent_outline_secondary_conner_10
            else R.drawable.bg_gray_outline_secondary_conner_10
        )
        // The callback runs before the rebind, so the redraw reads the toggled state. The position
        // is read at click time, so moves made since the bind are followed.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
