/*
 * Inflates item_my_album without attaching it, because the RecyclerView adds the cell itself. The
 * picture and button are looked up once, so every later bind reuses the same views.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.norletor.ar.drawing.drawsketch.paint.R

/** A cell of My album's recordings (item_my_album): the picture and its "more" button. */
class MediaViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_album, parent, false)) {
    /**
     * Assigning to non-null ImageView properties means a missing id fails when the holder is
     * constructed.
     */
    val image: ImageView = itemView.findViewById(R.id.ivImage)
    val more: ImageView = itemView.findViewById(R.id.ivMore)
}
