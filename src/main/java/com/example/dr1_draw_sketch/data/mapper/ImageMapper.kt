/*
 * Maps a list of server images to stored-image models in the same order, each through
 * ImageResponse.toImageModel.
 */
package com.example.dr1_draw_sketch.data.mapper

import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse

/** Server images to stored images. */
class ImageMapper {
    fun mapFromListApiToListLocal(images: List<ImageResponse>): List<ImageModel> = images.map { it.toImageModel() }
}
