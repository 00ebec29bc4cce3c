/*
 * Ad callback that bundles the screen's current images into an album with id -1 named "Sketch" and
 * navigates to the image-list screen, passing the album under "IMAGE_NAVIGATE".
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.ads.base.AdCallback

class ShareAlbumAction(private val fragment: DrawSketchFragment) : (AdCallback) -> Unit {
    override fun invoke(it: AdCallback) {
        // toMutableList copies the current state list, so later state changes do not alter the
        // navigated album.
        val albumSketch = AlbumWithImages(
            AlbumModel(-1, "Sketch"),
            fragment.drawSketchVM.imageListState.value.toMutableList()
        )

        fragment.navigate(
            R.id.action_drawCameraFragment_to_listImageFragment,
            bundleOf("IMAGE_NAVIGATE" to albumSketch)
        )
    }
}
