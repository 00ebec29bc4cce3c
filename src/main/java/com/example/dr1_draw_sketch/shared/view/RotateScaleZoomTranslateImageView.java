package com.example.dr1_draw_sketch.shared.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture traced over the camera or the paper. One finger moves it; two fingers zoom and turn
 * it around their midpoint. While locked it ignores touches, so it stays where it was set. A new
 * picture, or a new view size, starts centred and fitted.
 */
public class RotateScaleZoomTranslateImageView extends AppCompatImageView {
    // Not final: the superclass constructor may set a drawable before field initializers run.
    private Matrix transform;
    private boolean locked;
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;

    public RotateScaleZoomTranslateImageView(Context context) {
        this(context, null);
    }

    public RotateScaleZoomTranslateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateScaleZoomTranslateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        fitImage();
    }

    public void setLock(boolean locked) {
        this.locked = locked;
    }

    public boolean isImageReady() {
        return getDrawable() != null;
    }

    /** Mirrors the picture left to right about the pivot; a null pivot is the view's centre. */
    public void flip(Float pivotX, Float pivotY) {
        if (transform == null) {
            return;
        }
        float px = pivotX != null ? pivotX : getWidth() / 2f;
        float py = pivotY != null ? pivotY : getHeight() / 2f;
        transform.postScale(-1f, 1f, px, py);
        setImageMatrix(transform);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        if (transform == null) {
            transform = new Matrix();
        }
        transform.reset();
        Drawable drawable = getDrawable();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            transform.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(transform);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked || getDrawable() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                remember(event, event.getActionMasked() == MotionEvent.ACTION_POINTER_UP
                        ? event.getActionIndex() : -1);
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = midX(event, -1);
                float y = midY(event, -1);
                transform.postTranslate(x - lastX, y - lastY);
                if (event.getPointerCount() >= 2) {
                    float distance = distance(event);
                    float angle = angle(event);
                    if (lastDistance > 0f) {
                        float scale = distance / lastDistance;
                        transform.postScale(scale, scale, x, y);
                    }
                    transform.postRotate(angle - lastAngle, x, y);
                    lastDistance = distance;
                    lastAngle = angle;
                }
                lastX = x;
                lastY = y;
                setImageMatrix(transform);
                return true;
            default:
                return true;
        }
    }

    // Starts a gesture step from the pointers that stay down, leaving out the one going up.
    private void remember(MotionEvent event, int leaving) {
        lastX = midX(event, leaving);
        lastY = midY(event, leaving);
        int staying = event.getPointerCount() - (leaving >= 0 ? 1 : 0);
        if (staying >= 2 && leaving < 0) {
            lastDistance = distance(event);
            lastAngle = angle(event);
        } else {
            lastDistance = 0f;
        }
    }

    private static float midX(MotionEvent event, int leaving) {
        float sum = 0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
            if (i != leaving) {
                sum += event.getX(i);
                count++;
            }
        }
        return count == 0 ? 0f : sum / count;
    }

    private static float midY(MotionEvent event, int leaving) {
        float sum = 0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
            if (i != leaving) {
                sum += event.getY(i);
                count++;
            }
        }
        return count == 0 ? 0f : sum / count;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
                event.getX(1) - event.getX(0)));
    }
}
