/*
 * Builds an AlbumWithImages from a server album, converting its fields and its images through the
 * given ImageMapper. A null image list becomes an empty one.
 */
package com.example.dr1_draw_sketch.data.mapper

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.api.response.AlbumWithImageResponse

/** Server albums to albums with their images. */
class AlbumMapper(private val imageMapper: ImageMapper) {
    fun mapToAlbumModel(album: AlbumWithImageResponse) =
        AlbumWithImages(album.toAlbumModel(), imageMapper.mapFromListApiToListLocal(album.images.orEmpty()))
}
