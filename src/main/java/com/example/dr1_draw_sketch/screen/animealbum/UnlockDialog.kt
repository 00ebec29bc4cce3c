package com.example.dr1_draw_sketch.screen.animealbum

import android.app.AlertDialog
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

/**
 * Offers two ways to a premium picture: watch a rewarded ad ([doAction]) or go premium
 * ([doNothing], which opens the premium screen).
 */
fun showUnlockDialog(requireHiltContext: FragmentContextWrapper, doAction: () -> Unit, doNothing: () -> Unit) {
    AlertDialog.Builder(requireHiltContext)
        .setTitle("Premium sketch")
        .setMessage("Watch an ad to unlock this sketch, or go premium for all of them.")
        .setPositiveButton("Watch ad") { _, _ -> doAction() }
        .setNegativeButton("Go premium") { _, _ -> doNothing() }
        .show()
}
