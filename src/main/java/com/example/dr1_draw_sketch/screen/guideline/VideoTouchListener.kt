package com.example.dr1_draw_sketch.screen.guideline

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Keeps touches off the guideline video, so its player controls never show. */
class VideoTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
