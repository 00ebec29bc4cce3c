/*
 * Server album with images. toAlbumModel keeps only the album fields, turns a null name into an
 * empty string and leaves count at its default 0.
 */
package com.example.dr1_draw_sketch.data.model.api.response

import com.example.dr1_draw_sketch.data.model.AlbumModel

/** An album as the content server sends it, with its images. */
data class AlbumWithImageResponse(
    val id: Int = 0,
    val name: String? = null,
    val parentId: Int? = null,
    val type: String? = null,
    val sortOrder: Int? = null,
    val images: List<ImageResponse>? = null,
) {
    fun toAlbumModel() = AlbumModel(id, name.orEmpty(), parentId, type, sortOrder)
}
