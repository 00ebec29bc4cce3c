/*
 * Shows picture paths through an AsyncListDiffer. The owner calls differ.submitList, and the
 * differ computes changes off the main thread and then updates this adapter. Every read goes
 * through currentList.
 */
package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.extension.loadImage

/** The device's pictures (file paths) in a grid of square cells; a tap gives the picture's path. */
class PhotoAdapter(val onPhotoClick: ((String) -> Unit)?) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    class PhotoViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * A path is both the identity and the contents, so equal strings count as one unchanged item.
     */
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    })

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        // Cell height is a third of the screen width, so a 1080 px wide screen gives 360 px tall
        // cells.
        val side = parent.resources.displayMetrics.widthPixels / 3
        return PhotoViewHolder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val path = differ.currentList[position]
        holder.image.loadImage(path)
        holder.image.setOnClickListener { onPhotoClick?.invoke(path) }
    }
}
