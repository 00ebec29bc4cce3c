/*
 * Shows a leave-or-stay confirmation; Stay has no listener, and a back press or outside tap
 * cancels, so both just close the dialog.
 */
package com.example.dr1_draw_sketch.screen.draw

import android.app.AlertDialog
import android.content.Context

/** Asks before leaving a drawing unfinished; [onConfirm] runs only when the user leaves. */
object BackPressDialog {
    fun show(context: Context, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage("Leave without finishing your drawing?")
            .setPositiveButton("Leave") { _, _ -> onConfirm() }
            .setNegativeButton("Stay", null)
            .show()
    }
}
