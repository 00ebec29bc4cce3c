/*
 * Binds saved photo paths into MediaViewHolder cells. The owner fills items and notifies the
 * adapter. Each bind loads the picture and wires both callbacks to the path captured at that bind.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.extension.loadImage

/**
 * The saved photos of the app's gallery folder (paths). A tap gives the path; the "more" button
 * gives the path and the button's place in the list, where the menu opens.
 */
open class AlbumAdapter(
    val onItemClicked: ((String) -> Unit)?,
    val onItemMore: ((String, Float, Float) -> Unit)?
) : RecyclerView.Adapter<MediaViewHolder>() {
    /**
     * The caller owns and changes this list, and must notify the adapter after each change.
     */
    val items: MutableList<String> = mutableListOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MediaViewHolder(parent)

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val path = items[position]
        holder.image.loadImage(path, 8)
        holder.itemView.setOnClickListener { onItemClicked?.invoke(path) }
        holder.more.setOnClickListener {
            // Adds the cell's position in the list to the button's position in its parent. A cell
            // at (0, 400) with its button at (300, 10) reports (300, 410).
            onItemMore?.invoke(path, holder.itemView.x + it.x, holder.itemView.y + it.y)
        }
    }
}
