/*
 * Builds and shows the two-button unlock dialog and returns it; RewardedAdHelper.show only
 * reorders the arguments.
 */
package com.example.dr1_draw_sketch.screen.animealbum

import android.app.AlertDialog
import android.content.Context

/**
 * Offers the unlock of a premium image: [doAction] when the user chooses to watch a rewarded ad,
 * [doNothing] when the user chooses premium instead. [message] replaces the default text.
 */
fun showUnlockDialog(
    requireHiltContext: Context,
    doAction: () -> Unit,
    doNothing: () -> Unit,
    message: String? = null,
): AlertDialog = AlertDialog.Builder(requireHiltContext)
    .setTitle("Unlock this image")
    .setMessage(message ?: "Watch an ad to draw this image, or go premium to unlock them all.")
    .setPositiveButton("Watch ad") { _, _ -> doAction() }
    .setNegativeButton("Go premium") { _, _ -> doNothing() }
    .show()

/** The unlock offer of a premium image, as the anime album shows it. */
object RewardedAdHelper {
    // Closing the dialog by back or by tapping outside runs neither callback, since only the
    // buttons call them.
    fun show(context: Context, message: String?, onWatchAd: () -> Unit, onPremium: () -> Unit) =
        showUnlockDialog(context, onWatchAd, onPremium, message)
}
