package com.example.dr1_draw_sketch.screen.home.categorytab.total.adapter

import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import kotlin.jvm.internal.Lambda

/**
 * Lambda that wraps a click on an AnimeAlbumModel and forwards it to the adapter's onAnimeAlbumClick.
 */
internal class TotalAdapterBindViewAnimeAlbums2(
    val adapter: TotalAdapter
) : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(animeAlbumModel: Any?): Any {
        // Null or any type other than AnimeAlbumModel throws at this cast.
        val it = animeAlbumModel as AnimeAlbumModel
        // With no callback set, the click is dropped and Unit is still returned.
        this.adapter.onAnimeAlbumClick?.invoke(it)
        return Unit
    }
}
