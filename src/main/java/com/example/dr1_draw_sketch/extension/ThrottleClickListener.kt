/*
 * Throttles clicks and finger-up touches to one run per interval.
 */
package com.example.dr1_draw_sketch.extension

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * Runs [action] for a click, or for a touch that ends (finger up), unless the previous run was
 * less than [interval] ms ago, so a double tap does one thing.
 */
class ThrottleClickListener(
    private val interval: Long = 500L,
    private val action: () -> Unit
) : View.OnClickListener, View.OnTouchListener {
    private var lastRun = 0L

    override fun onClick(view: View?) {
        val now = SystemClock.elapsedRealtime()
        // lastRun 0 means never run, and dropped taps do not move it. With 500 ms, a run at 10 000
        // ignores a tap at 10 300 and allows one at 10 600.
        if (lastRun != 0L && now - lastRun < interval) return
        lastRun = now
        action()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) onClick(view)
        // Returning true consumes every touch event, so the view's own click handling does not
        // also fire.
        return true
    }
}
