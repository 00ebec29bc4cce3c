/*
 * Draws its drawable through a single Matrix that touch gestures edit directly. Each change is
 * post-applied to transform and then pushed through imageMatrix. The matrix is set to a centred
 * fit the first time there is both a drawable with a size and a non-zero view size. After that,
 * fitted stays true, so later drawables and resizes keep the user's transform unless loadDrawable
 * asks for a refit. Touch handling remembers the fingers' last focus point, span and angle, and
 * each move applies only the change since the previous event.
 */
package com.example.dr1_draw_sketch.shared.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * An image the user moves with one finger and zooms and rotates with two. [setLock] freezes it;
 * [flip] mirrors it. The drawable is first fitted inside the view, centred.
 */
class RotateScaleZoomTranslateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The whole placement of the image: the initial fit followed by every pan, zoom, rotation and
     * flip, all in view coordinates.
     */
    private val transform = Matrix()
    private var locked = false
    private var fitted = false
    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f
    private var lastAngle = 0f
    /**
     * The number of fingers still down after the last DOWN or POINTER event; MOVE checks it to
     * decide whether pinch and rotate apply.
     */
    private var pointers = 0

    // False while the ImageView constructor runs (it may set a drawable before the fields exist).
    private var initialized = false

    init {
        // MATRIX is required for imageMatrix to take effect; any other scale type makes ImageView
        // compute its own matrix.
        scaleType = ScaleType.MATRIX
        initialized = true
    }

    /** True once the view is laid out and holds an image, so the image can be replaced in place. */
    val isImageReady: Boolean
        get() = drawable != null && width > 0 && height > 0

    fun setLock(lock: Boolean) {
        locked = lock
    }

    /**
     * Shows [drawable]. With [keepTransform] the user's position, zoom and rotation stay (the image
     * is only re-rendered); otherwise it is fitted again.
     */
    fun loadDrawable(keepTransform: Boolean, drawable: Drawable) {
        // Clearing fitted is enough to trigger a refit, because the setImageDrawable override
        // calls fitIfNeeded.
        if (!keepTransform) fitted = false
        setImageDrawable(drawable)
    }

    /** Mirrors the image left to right around ([pivotX], [pivotY]), by default its centre. */
    fun flip(pivotX: Float?, pivotY: Float?) {
        val centre = imageCentre()
        // postScale acts after the existing transform, so the mirror happens in view space. The
        // default pivot is the drawable's centre mapped through transform, which is where it
        // currently appears on screen.
        transform.postScale(-1f, 1f, pivotX ?: centre[0], pivotY ?: centre[1])
        imageMatrix = transform
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitIfNeeded()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitIfNeeded()
    }

    private fun fitIfNeeded() {
        if (!initialized) return
        val image = drawable ?: return
        // Until the first fit is possible (no size yet), and after it has happened, the matrix is
        // applied unchanged and nothing resets it.
        if (fitted || width == 0 || height == 0 || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) {
            imageMatrix = transform
            return
        }
        // For example, a 200x100 drawable in a 400x400 view is scaled by 2 to 400x200, then
        // shifted down by 100 so it sits centred vertically.
        transform.setRectToRect(
            RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        fitted = true
        imageMatrix = transform
    }

    private fun imageCentre(): FloatArray {
        val image = drawable
        val point = if (image == null) floatArrayOf(width / 2f, height / 2f)
        else floatArrayOf(image.intrinsicWidth / 2f, image.intrinsicHeight / 2f).also { transform.mapPoints(it) }
        return point
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while locked or empty passes the touch on and leaves all gesture state
        // untouched.
        if (locked || drawable == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // Gestures restart from the current fingers whenever one is added or lifted.
                val lifted = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
                // On POINTER_UP the finger being lifted is still in the event, so its index is
                // excluded when recomputing the focus, span and angle.
                remember(event, lifted)
            }
            MotionEvent.ACTION_MOVE -> {
                val (x, y) = focus(event, -1)
                // Panning follows the movement of the centroid of all fingers, so it also applies
                // during a two-finger gesture.
                transform.postTranslate(x - lastX, y - lastY)
                // Both counts must be at least 2. pointers counts the fingers after the last
                // change, while pointerCount counts the fingers in this event.
                if (pointers >= 2 && event.pointerCount >= 2) {
                    val span = span(event)
                    val angle = angle(event)
                    // Scaling and rotation pivot on the current centroid. For example, fingers
                    // moving from 100 px apart to 150 px apart scale by 1.5. A previous span of
                    // zero (two fingers on one point) skips scaling, which avoids dividing by
                    // zero.
                    if (lastSpan > 0f) transform.postScale(span / lastSpan, span / lastSpan, x, y)
                    transform.postRotate(angle - lastAngle, x, y)
                    lastSpan = span
                    lastAngle = angle
                }
                lastX = x
                lastY = y
                imageMatrix = transform
            }
        }
        return true
    }

    private fun remember(event: MotionEvent, lifted: Int) {
        // The finger being lifted no longer counts, so lifting one of two fingers leaves pointers
        // at 1 and ends pinching.
        pointers = event.pointerCount - if (lifted >= 0) 1 else 0
        val (x, y) = focus(event, lifted)
        lastX = x
        lastY = y
        if (pointers >= 2) {
            // The span and angle are taken from the first two remaining fingers by index. After
            // the lift these become indices 0 and 1, which is the pair that span() and angle() use
            // by default on MOVE.
            val first = (0 until event.pointerCount).filter { it != lifted }
            lastSpan = span(event, first[0], first[1])
            lastAngle = angle(event, first[0], first[1])
        }
    }

    private fun focus(event: MotionEvent, skip: Int): Pair<Float, Float> {
        var x = 0f
        var y = 0f
        var n = 0
        for (i in 0 until event.pointerCount) {
            if (i == skip) continue
            x += event.getX(i)
            y += event.getY(i)
            n++
        }
        // If every pointer is skipped, the previous focus is returned, so the next pan delta is
        // zero.
        return if (n == 0) lastX to lastY else x / n to y / n
    }

    /** Distance between pointers [a] and [b] (by default the first two). */
    private fun span(event: MotionEvent, a: Int = 0, b: Int = 1) =
        hypot(event.getX(b) - event.getX(a), event.getY(b) - event.getY(a))

    /** Angle in degrees of the line from pointer [a] to pointer [b]. */
    private fun angle(event: MotionEvent, a: Int = 0, b: Int = 1) =
        Math.toDegrees(atan2((event.getY(b) - event.getY(a)).toDouble(), (event.getX(b) - event.getX(a)).toDouble())).toFloat()
}
