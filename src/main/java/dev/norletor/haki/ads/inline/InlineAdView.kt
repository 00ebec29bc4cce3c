/*
 * Holds an inline ad's content and keeps itself hidden until show finds something in it or debug
 * mode forces it visible.
 */
package dev.norletor.haki.ads.inline

import android.app.Activity
import android.content.Context
import android.graphics.Color
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.base.AdSuccess

/** The view an inline unit hands out; it stays hidden until an ad is in it. */
class InlineAdView(context: Context) : BaseInlineAdView(context) {
    /** Loads a fresh ad into this view; set by the unit that made it. */
    var reload: (() -> Unit)? = null

    init {
        // Starts GONE, so a view that never receives an ad takes no space in the layout.
        visibility = GONE
    }

    /** Shows the view; in debug mode also when no ad filled it, outlined so it can be found. */
    fun show(activity: Activity, callback: ((AdCallback) -> Unit)?, debugMode: Boolean) {
        // With no children and outside debug mode it returns early: the view stays hidden and the
        // callback hears nothing.
        if (childCount == 0 && !debugMode) return
        if (debugMode) setBackgroundColor(Color.MAGENTA)
        visibility = VISIBLE
        // The callback gets AdSuccess even when debug mode shows an empty view.
        callback?.invoke(AdSuccess())
    }
}
