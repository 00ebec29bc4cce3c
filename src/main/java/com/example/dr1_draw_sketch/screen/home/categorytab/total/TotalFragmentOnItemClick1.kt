/*
 * Fills the tracking event of an image tap with a name built as category name, underscore and
 * image name, plus the category name alone.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import com.example.dr1_draw_sketch.data.model.ImageModel
import tracking.TrackingBuilder

class TotalFragmentOnItemClick1(private val model: ImageModel) : Function1<TrackingBuilder, Unit> {
    override fun invoke(eventBuilder: TrackingBuilder) {
        eventBuilder.put(
            "name",
            "${model.categoryName}_" +
                    model.imageName
        )
        eventBuilder.put("categoryName", "${model.categoryName}")
    }
}
