/*
 * Click listener for a tile's favourite star; it updates the image through the adapter, then
 * redraws its row.
 */
package app.explore

import android.view.View
import com.example.dr1_draw_sketch.data.model.ImageModel

/** A tile's favourite star: toggles [item]'s favourite and redraws its row. [type] is the tile size. */
class ImageClickListener(
    private val adapter: ExploreAdapter,
    private val item: ImageModel,
    private val position: Int,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onFavorite(item)
        // Runs after onFavorite so the redrawn row shows the new state; position is fixed at
        // construction.
        adapter.notifyItemChanged(position)
    }
}
