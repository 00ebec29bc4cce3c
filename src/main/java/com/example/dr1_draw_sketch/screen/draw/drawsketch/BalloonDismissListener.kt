/*
 * Closes a Balloon on click and stores in the shared isSkip ref whether the tap was a skip. The
 * flag is written before dismiss, so anything that dismiss triggers already sees the new value.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.view.View
import com.skydoves.balloon.Balloon
import kotlin.jvm.internal.Ref

class BalloonDismissListener(
    private val isSkip: Ref.BooleanRef,
    private val balloon: Balloon,
    private val skipValue: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 only dismisses; any other value also marks the balloon as skipped
        when (skipValue) {
            0 -> {
                isSkip.element = false
                balloon.dismiss()
            }

            else -> {
                isSkip.element = true
                balloon.dismiss()
            }
        }

    }
}
