package com.example.dr1_draw_sketch.data.model.api.request

/** A page of home categories: [limit] categories from offset [start]. */
data class PagingRequest(var start: Int, var limit: Int)
