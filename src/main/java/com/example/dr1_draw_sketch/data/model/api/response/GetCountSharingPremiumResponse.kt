package com.example.dr1_draw_sketch.data.model.api.response

/** How many devices had redeemed a premium-sharing code by the time asked. */
data class GetCountSharingPremiumResponse(val code: String? = null, val count: Int = 0)
