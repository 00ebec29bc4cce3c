package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.graphics.drawable.Drawable

/**
 * Reference to onLoadImageDone, used as the load callback of the remaining effect states.
 */
internal class ObserverImageLoadedRef3(
    private val fragment: DrawSketchFragment
) : Function1<Drawable?, Unit> {
    /**
     * Same forwarding as the other two; used for every state except NONE and ORIGINAL.
     */
    override fun invoke(drawable: Drawable?) {
        fragment.onLoadImageDone(drawable)
    }
}
