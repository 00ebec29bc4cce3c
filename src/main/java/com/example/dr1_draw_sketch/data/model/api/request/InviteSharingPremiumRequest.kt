package com.example.dr1_draw_sketch.data.model.api.request

/** Redeems a premium-sharing [code] for the device [deviceId]. */
data class InviteSharingPremiumRequest(val code: String, val deviceId: String)
