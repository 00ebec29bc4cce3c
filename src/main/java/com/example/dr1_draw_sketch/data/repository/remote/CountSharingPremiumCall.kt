/*
 * Asks the server for the sharing-premium count tied to the given code.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import android.icu.util.Calendar
import com.example.dr1_draw_sketch.data.model.api.response.GetCountSharingPremiumResponse

// checkCount sharing premium
class CountSharingPremiumCall(
    private val impl: ApiRepositoryImpl,
    private val code: String

) {
    suspend operator fun invoke(): GetCountSharingPremiumResponse {
        // Read fresh on every invoke, so each call sends the current epoch time in milliseconds
        // along with the code.
        val time = Calendar.getInstance().timeInMillis
        return impl.retrofit.checkSharingPremium(
            code,
            time
        )
    }

}
