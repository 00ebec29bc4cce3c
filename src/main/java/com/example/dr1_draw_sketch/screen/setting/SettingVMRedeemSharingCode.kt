package com.example.dr1_draw_sketch.screen.setting

import android.content.Context
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.data.model.api.request.InviteSharingPremiumRequest
import com.example.dr1_draw_sketch.data.repository.remote.CountSharingPremiumCall
import com.example.dr1_draw_sketch.data.repository.remote.InviteSharingPremiumCall
import com.example.dr1_draw_sketch.setup.AppPreferences
import dev.norletor.haki.Haki
import kotlinx.coroutines.launch

/** How many devices one premium-sharing code serves. */
const val SHARING_DEVICES_PER_CODE = 5

/** The premium sessions (app starts, counted down at the splash) a redeemed code gives. */
const val SHARED_PREMIUM_SESSIONS = 3

/**
 * Redeems a friend's premium-sharing [code]: the server counts the devices that used it so far; a code with room
 * left is redeemed for this device, which gets [SHARED_PREMIUM_SESSIONS] premium sessions with the ads off, and the
 * sharing dialog to pass the code on. The user is told when the code is not valid (unknown to the server, full, or the server unreachable).
 */
fun SettingVM.redeemSharingCode(context: Context, code: String) {
    viewModelScope.launch {
        val redeemed = runCatching {
            val answer = CountSharingPremiumCall(apiRepository, code)()
            // a code the server never issued comes back without its code
            if (answer.code == null || answer.count >= SHARING_DEVICES_PER_CODE) return@runCatching false
            val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
            InviteSharingPremiumCall(apiRepository, InviteSharingPremiumRequest(code, deviceId))()
            true
        }.getOrDefault(false)
        if (redeemed) {
            AppPreferences.idPremiumSharing = code
            AppPreferences.countSessionPremium = SHARED_PREMIUM_SESSIONS
            Haki.adManager.enabledState.value = false
            DialogSharingPremium(context, code).show()
        } else {
            Toast.makeText(context, "This code is not valid.", Toast.LENGTH_LONG).show()
        }
    }
}
