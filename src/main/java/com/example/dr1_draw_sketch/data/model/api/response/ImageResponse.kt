/*
 * Server-side image data, converted into a stored-image model by toImageModel.
 */
package com.example.dr1_draw_sketch.data.model.api.response

import com.example.dr1_draw_sketch.data.model.ImageModel

/** An image as the content server sends it. */
data class ImageResponse(
    val id: Int? = null,
    val imageName: String? = null,
    val categoryName: String? = null,
    val iconRemote: String? = null,
    val thumbnail: String? = null,
    val isPremium: Boolean? = false,
    val isSupportPaintColor: Boolean? = false,
    val sortOrder: Int? = null,
) {
    /**
     * Local-only fields (iconLocal, path, isFavorite, progress, keyword) keep their ImageModel
     * defaults. A null isSupportPaintColor becomes false because the target is non-null, while a
     * null isPremium stays null.
     */
    fun toImageModel() = ImageModel(
        id = id, imageName = imageName, categoryName = categoryName, iconRemote = iconRemote,
        thumbnail = thumbnail, isPremium = isPremium, isSupportPaintColor = isSupportPaintColor == true, sortOrder = sortOrder
    )
}
