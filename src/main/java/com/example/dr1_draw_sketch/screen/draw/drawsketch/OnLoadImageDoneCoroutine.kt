package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.graphics.drawable.Drawable
import android.view.View
import kotlinx.coroutines.delay

/**
 * Coroutine from onLoadImageDone.
 * Hides the image for a moment, then sets the loaded drawable if the view is still ready.
 */
internal suspend fun showLoadedImage(fragment: DrawSketchFragment, drawable: Drawable?) {
    val binding = fragment.binding
    // A missing drawable or an unready view leaves the image untouched.
    if (!binding.ivImage.isImageReady) return
    if (drawable == null) {
        return
    }
    binding.ivImage.visibility = View.INVISIBLE
    delay(500)
    // Re-read after the pause; the image is made visible again even if the readiness check now
    // fails.
    val binding2 = fragment.binding
    if (binding2.ivImage.isImageReady) binding2.ivImage.loadDrawable(true, drawable)
    binding2.ivImage.visibility = View.VISIBLE
}
