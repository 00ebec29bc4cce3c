/*
 * Click listener for a tile's picture that passes the image bound at construction to the adapter's
 * template handler; each tile has its own instance.
 */
package app.explore

import android.view.View
import com.example.dr1_draw_sketch.data.model.ImageModel

/** A tile's picture: opens [item] as the template to draw. [type] is the tile size. */
class AdjustingState(
    private val adapter: ExploreAdapter,
    private val item: ImageModel,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.onTemplateClick(item)
}
