package adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.extension.loadImage

/** The recorded videos (paths), each shown by its first frame; a tap or "more" gives the path. */
open class RecyclerTrackingKt(
    val context: Context?,
    val onItemClicked: ((String) -> Unit)?,
    val onItemMore: ((String) -> Unit)?
) : RecyclerView.Adapter<MediaViewHolder>() {
    val items: MutableList<String> = mutableListOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MediaViewHolder(parent)

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val path = items[position]
        holder.image.loadImage(path, 8)
        holder.itemView.setOnClickListener { onItemClicked?.invoke(path) }
        holder.more.setOnClickListener { onItemMore?.invoke(path) }
    }
}
