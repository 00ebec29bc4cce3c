package com.example.dr1_draw_sketch.data.model.api.response

/** The answer to a redemption: accepted or not, and the code's count after it. */
data class InviteSharingPremiumResponse(val success: Boolean = false, val count: Int = 0)
