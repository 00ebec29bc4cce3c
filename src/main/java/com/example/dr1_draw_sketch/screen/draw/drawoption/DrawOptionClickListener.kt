/*
 * A toolbar listener: code 0 asks the fragment to go back, and any other code shows the video
 * guideline, which needs the fragment attached because requireContext and requireActivity throw
 * otherwise.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption

import android.view.View
import com.example.dr1_draw_sketch.screen.guideline.showVideoGuideline

/** The draw-option toolbar: code 0 is back, any other code opens the guideline. */
class DrawOptionClickListener(
    private val fragment: DrawOptionFragment,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) fragment.onBackPressed()
        else showVideoGuideline(fragment.requireContext(), fragment.requireActivity())
    }
}
