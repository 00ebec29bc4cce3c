/*
 * Opens the image picker and passes it, under NAVIGATE_ID, the action id that leads from the
 * picker to draw options.
 */
package com.example.dr1_draw_sketch.screen.home

import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.base.navigate
import com.norletor.ar.drawing.drawsketch.paint.R

class HandleClickPickImageAction(private val fragment: HomeFragment) : () -> Unit {
   override fun invoke() {
       fragment.navigate(
           R.id.action_homeFragment_to_pickImageFragment,
           bundleOf("NAVIGATE_ID" to R.id.action_pickImageFragment_to_drawOptionFragment),
       )
   }
}
