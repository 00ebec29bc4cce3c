package com.example.dr1_draw_sketch.screen.home.categorytab.total.adapter

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.firebase.HomeEvent
import kotlin.jvm.internal.Lambda

/**
 * Lambda that converts a HomeEvent into AlbumWithImages and forwards the click to
 * the adapter's onHomeEventClick callback.
 */
internal class TotalAdapterBindViewHomeEvent2(
    val adapter: TotalAdapter
) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(homeEvent: Any?): Any {
        // Null or any non-HomeEvent argument throws here. With no onHomeEventClick set, nothing
        // happens, and the album passed on always has no images.
        val it = homeEvent as HomeEvent
        // map HomeEvent -> AlbumModel -> AlbumWithImages (images empty list)
        this.adapter.onHomeEventClick?.invoke(AlbumWithImages(AlbumModel(it.id, it.name), ArrayList()))
        return Unit
    }
}
