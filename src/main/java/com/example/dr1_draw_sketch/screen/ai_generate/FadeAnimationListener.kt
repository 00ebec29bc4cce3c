/*
 * Loops an animation with a one-second pause between runs by restarting it from its own end
 * callback.
 */
package com.example.dr1_draw_sketch.screen.ai_generate

import android.view.View
import android.view.animation.Animation
import androidx.viewbinding.ViewBinding
import app.binding.EditContentBaseBinding
import app.binding.PanelBaseBinding

/**
 * Repeats a shine sweep: when [animation] ends it runs again on its view a second later. [type]
 * names the view: 0 the AI-generate screen's shine, 1 the draw-option header's anchor.
 */
class FadeAnimationListener(
    private val binding: ViewBinding,
    private val animation: Animation,
    private val type: Int
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // type 1 needs a PanelBaseBinding and any other value an EditContentBaseBinding; a
        // mismatched binding throws ClassCastException here.
        val view: View = if (type == 1) (binding as PanelBaseBinding).anchorView else (binding as EditContentBaseBinding).shineView
        // The stored animation is restarted, not the callback's argument.
        view.postDelayed({ view.startAnimation(this.animation) }, 1000L)
    }
}
