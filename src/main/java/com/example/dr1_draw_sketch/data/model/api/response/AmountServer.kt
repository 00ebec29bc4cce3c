package com.example.dr1_draw_sketch.data.model.api.response

/** A count the content server computed. */
data class AmountServer(val amount: Int = 0)
