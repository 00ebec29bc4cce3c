/*
 * Builds a 300dp-wide popup balloon with a message and "done" and "skip" buttons, shows it under a
 * target view, and reports through the callback whether it closed without "done". The code
 * inflates the layout, looks up its three text views and configures the balloon with that layout
 * and the lifecycle owner. It then wires the buttons and sets the message. Showing comes last,
 * after everything else is ready.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBindings
import com.norletor.ar.drawing.drawsketch.paint.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.createBalloon
import com.skydoves.balloon.overlay.BalloonOverlayEmpty
import kotlin.math.roundToInt

object SketchBalloonFactory {
    fun createBalloon(context: Context, lifecycleOwner: LifecycleOwner, message : String, target: View, onBalloonDismissListener: (Boolean) -> Unit) {
        // Inflated without a parent; the balloon takes this view through setLayout below.
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_guildeline_sketch, null, false) as ConstraintLayout
        // Each lookup throws a NullPointerException naming the missing id, so a layout without
        // tv_content, tv_done or tv_skip fails here, before any balloon exists.
        val tvContent = ViewBindings.findChildViewById<TextView>(layout, R.id.tv_content)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.tv_content))
        val tvDone = ViewBindings.findChildViewById<TextView>(layout, R.id.tv_done)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.tv_done))
        val tvSkip = ViewBindings.findChildViewById<TextView>(layout, R.id.tv_skip)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.tv_skip))
        // Shared by the click listeners and the dismiss listener. It starts false, so dismissing
        // without tapping done counts as skipping.
        var clickDone = false
        val balloon = createBalloon(context) {
            // Converted with the system display metrics, not the context's; at density 2.0, 300dp
            // gives 600 px.
            width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, Resources.getSystem().displayMetrics).roundToInt()
            setHeight(BalloonSizeSpec.WRAP)
            setLayout(layout)
            setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            overlayShape = BalloonOverlayEmpty
            // 0dp converts to 0 px at any density, so the arrow has no size.
            arrowSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics).roundToInt()
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics)
            // Rounded to whole pixels, then turned back into a Float; at density 2.625, 6dp is
            // 15.75 and becomes 16f.
            elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).roundToInt().toFloat()
            isVisibleOverlay = true
            overlayColor = ContextCompat.getColor(context, R.color.black_alpha)
            backgroundColor = ContextCompat.getColor(context, R.color.white)
            arrowColorMatchBalloon = true
            setBalloonAnimation(BalloonAnimation.CIRCULAR)
            isFocusable = false
            dismissWhenShowAgain = true
            // Reports whether the tour was skipped, i.e. closed other than through "done"
            setOnBalloonDismissListener { onBalloonDismissListener(!clickDone) }
            // Pausing the owner dismisses the balloon, which fires the dismiss listener with true
            // unless "done" was tapped.
            dismissWhenLifecycleOnPause = true
            setLifecycleOwner(lifecycleOwner)
        }
        // The flag must be set before dismiss(), because dismissing runs the dismiss listener that
        // reads it.
        tvDone.setOnClickListener{
            clickDone = true
            balloon.dismiss()
        }
        // "Skip" keeps the flag false, so the callback receives true.
        tvSkip.setOnClickListener{
            clickDone = false
            balloon.dismiss()
        }
        tvContent.text = message
        // Called only after the text and listeners are in place.
        balloon.showAlignBottom(target)
    }
}
