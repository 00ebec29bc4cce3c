/*
 * Sends a prebuilt InviteSharingPremiumRequest and returns the server's
 * InviteSharingPremiumResponse; since the request is fixed at construction, repeated invoke calls
 * resend the same body.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.request.InviteSharingPremiumRequest
import com.example.dr1_draw_sketch.data.model.api.response.InviteSharingPremiumResponse

class InviteSharingPremiumCall(
    private val impl: ApiRepositoryImpl,
    private val request: InviteSharingPremiumRequest,

) {
    suspend operator fun invoke(): InviteSharingPremiumResponse {
        return impl.retrofit.inviteSharingPremium(
            request
        )
    }

}
