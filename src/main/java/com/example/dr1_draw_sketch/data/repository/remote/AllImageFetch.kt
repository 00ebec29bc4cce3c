/*
 * Delegates to retrofit.getAllImage, returning the image list without mapping or error handling.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse

internal suspend fun ApiRepositoryImpl.fetchAllImage(): List<ImageResponse> =
    retrofit.getAllImage()
