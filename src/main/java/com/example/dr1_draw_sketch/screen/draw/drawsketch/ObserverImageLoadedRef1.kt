package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.graphics.drawable.Drawable

/**
 * Reference to onLoadImageDone, used as the load callback of the NONE state.
 */
internal class ObserverImageLoadedRef1(
    private val fragment: DrawSketchFragment
) : Function1<Drawable?, Unit> {
    /**
     * The drawable may be null; it is forwarded unchanged to onLoadImageDone.
     */
    override fun invoke(drawable: Drawable?) {
        fragment.onLoadImageDone(drawable)
    }
}
