package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.graphics.drawable.Drawable

/**
 * Reference to onLoadImageDone, used as the load callback of the ORIGINAL state.
 */
internal class ObserverImageLoadedRef2(
    private val fragment: DrawSketchFragment
) : Function1<Drawable?, Unit> {
    /**
     * Behaves identically to ObserverImageLoadedRef1; only the calling effect state differs.
     */
    override fun invoke(drawable: Drawable?) {
        fragment.onLoadImageDone(drawable)
    }
}
