package com.example.dr1_draw_sketch.data.model.api.response

/** The code's redemption count after a redemption (a device counts once per code). */
data class InviteSharingPremiumResponse(val code: String? = null, val count: Int = 0)
