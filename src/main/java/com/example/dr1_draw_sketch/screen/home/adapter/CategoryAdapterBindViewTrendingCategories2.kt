/*
 * A function object taking an AnimeAlbumModel whose invoke ignores the album and throws
 * NullPointerException on each call.
 */
package com.example.dr1_draw_sketch.screen.home.adapter

import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel

class CategoryAdapterBindViewTrendingCategories2 : (AnimeAlbumModel) -> Unit {
    override operator fun invoke(it: AnimeAlbumModel) {
        // This handler always fails
        throw NullPointerException()
    }

}
