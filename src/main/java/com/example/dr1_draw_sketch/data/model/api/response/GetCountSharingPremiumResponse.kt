package com.example.dr1_draw_sketch.data.model.api.response

/** How many devices redeemed a premium-sharing code, and whether it is still valid at that time. */
data class GetCountSharingPremiumResponse(val code: String? = null, val count: Int = 0, val isValid: Boolean = false)
