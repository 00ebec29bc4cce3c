/*
 * A menu-row click listener: a click runs the stored listener, and index stays readable as a
 * public property.
 */
package com.example.dr1_draw_sketch.screen.album

import android.view.View

/** A row of the photo "more" menu: [index] is its place in the menu, [listener] its action. */
class DialogItemClickListener(val index: Int, private val listener: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) = listener()
}
