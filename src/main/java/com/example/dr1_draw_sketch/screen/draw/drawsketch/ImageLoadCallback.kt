/*
 * Exposes the fragment's onLoadImageDone as a bound function reference, for code that reports a
 * loaded Drawable.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.graphics.drawable.Drawable

fun DrawSketchFragment.imageLoadCallback(): (Drawable) -> Unit =
    this::onLoadImageDone
