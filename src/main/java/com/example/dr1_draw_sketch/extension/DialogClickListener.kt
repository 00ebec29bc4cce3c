/*
 * A dialog button listener that dismisses its dialog first, so the action runs after the dialog is
 * gone.
 */
package com.example.dr1_draw_sketch.extension

import android.app.AlertDialog
import android.view.View

/**
 * A dialog button: dismisses [dialog], then runs [action]. [code] tells the buttons apart.
 */
class DialogClickListener(
    private val action: () -> Unit,
    private val dialog: AlertDialog,
    val code: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        action()
    }
}
