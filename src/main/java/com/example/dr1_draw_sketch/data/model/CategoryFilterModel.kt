package com.example.dr1_draw_sketch.data.model

/** A category the user can filter the catalogue by. */
data class CategoryFilterModel(
    val id: String? = null,
    val categoryName: String? = null,
    val iconRemote: String? = null,
    var isSelected: Boolean? = false,
)
