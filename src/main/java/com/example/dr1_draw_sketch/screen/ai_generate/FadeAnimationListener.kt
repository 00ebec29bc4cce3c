package com.example.dr1_draw_sketch.screen.ai_generate

import android.view.animation.Animation
import app.binding.EditContentBaseBinding

/**
 * The shine over the Generate button: each time [animation] ends, it starts again on the shine view, so the
 * shine sweeps for as long as the screen is shown. [kind] 0 is the AI generate screen's shine, the only one.
 */
class FadeAnimationListener(
    private val binding: EditContentBaseBinding,
    private val animation: Animation,
    private val kind: Int
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        if (binding.shineView.isAttachedToWindow) binding.shineView.startAnimation(this.animation)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
