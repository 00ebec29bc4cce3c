package com.example.dr1_draw_sketch.data.model.api.response

/** A page of home categories; [currentCategory] is the next start, [totalCategories] the total. */
data class CategoryHomeResponse(
    val categories: List<AlbumWithImageResponse>? = null,
    val currentCategory: Int = 0,
    val totalCategories: Int = 0,
)
