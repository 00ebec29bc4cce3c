/*
 * Callback that fills a tracking builder for a see-all click, tagging the event with the album's
 * name.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlin.jvm.internal.Lambda
import tracking.TrackingBuilder

// Adds the album name to the tracking event.
internal class TotalFragmentOnSeeAllClick1(
    val images: AlbumWithImages
) : Lambda<Unit>(1), (TrackingBuilder) -> Unit {
    override fun invoke(trackingBuilder: TrackingBuilder) {
        // Only one key is added, and the value put returns is discarded.
        trackingBuilder
            .put("name", images.album.name)
    }
}
