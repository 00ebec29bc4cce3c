/*
 * Shows device folders as plain text rows behind an extra first row that stands for every folder.
 * The owner sets folders and then notifies the adapter. A tap reports the row position and name
 * captured at bind.
 */
package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.data.model.AlbumImage

/**
 * The folder drop-down: "All your file" first, then each device folder with its picture count; a
 * tap gives the row's position and the folder name ("All your file" for the first row).
 */
class FolderAdapter(val onFolderClick: ((Int, String) -> Unit)?) : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {

    class FolderViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    var folders: List<AlbumImage> = emptyList()

    /**
     * Adds one for the leading row, so an empty folder list still shows a single row.
     */
    override fun getItemCount() = folders.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FolderViewHolder(TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // These padding values are raw pixels, not dp.
        setPadding(32, 24, 32, 24)
    })

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val name = if (position == 0) ALL else folders[position - 1].name
        // A null localImages counts as zero. With folder A holding 3 pictures and B holding none,
        // the rows read All your file (3), A (3), B (0).
        val count = if (position == 0) folders.sumOf { it.localImages?.size ?: 0 } else folders[position - 1].localImages?.size ?: 0
        holder.name.text = "$name ($count)"
        holder.name.setOnClickListener { onFolderClick?.invoke(position, name) }
    }

    companion object {
        /** The first row's name, which the picker's view model reads as every folder. */
        const val ALL = "All your file"
    }
}
