/*
 * Lists colour names and maps the tapped row back to its colour.
 */
package com.example.dr1_draw_sketch.screen.draw

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color

/** Picks the paper's background colour from a short list; [onColor] gets the chosen colour. */
object ColorPickerDialog {
    /**
     * linkedMapOf keeps insertion order, so row index which matches values.elementAt(which): row 2
     * is Black.
     */
    private val colors = linkedMapOf(
        "White" to Color.WHITE, "Light grey" to Color.LTGRAY, "Black" to Color.BLACK,
        "Yellow" to Color.YELLOW, "Cyan" to Color.CYAN, "Magenta" to Color.MAGENTA
    )

    fun show(activity: Activity, onColor: (Int) -> Unit) {
        AlertDialog.Builder(activity)
            .setItems(colors.keys.toTypedArray()) { _, which -> onColor(colors.values.elementAt(which)) }
            .show()
    }
}
