package com.example.dr1_draw_sketch.screen.home.categorytab.total.adapter

import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlin.jvm.internal.Lambda

/**
 * Lambda that forwards trending image click to the adapter callback.
 */
internal class TotalAdapterBindViewTrendingImages3(
    val adapter: TotalAdapter
) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(imageModel: Any?): Any {
        // Null or a non-ImageModel argument throws at this cast. With no onImageClick set, the
        // click is ignored.
        val it = imageModel as ImageModel
        this.adapter.onImageClick?.invoke(it)
        return Unit
    }
}
