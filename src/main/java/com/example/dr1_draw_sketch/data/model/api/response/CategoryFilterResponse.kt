package com.example.dr1_draw_sketch.data.model.api.response

/** A filter category as the content server sends it. */
data class CategoryFilterResponse(val id: String? = null, val categoryName: String? = null, val iconRemote: String? = null)
