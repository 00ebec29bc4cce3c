/*
 * A container for a single ad view. setAdView always clears it through reset first, so a
 * subclass's reset override also runs on every swap, and passing null just empties the frame.
 */
package dev.norletor.haki.ads.inline

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** A frame that holds at most one ad view. */
open class BaseInlineAdView(context: Context) : FrameLayout(context) {

    open fun reset() {
        removeAllViews()
    }

    fun setAdView(view: View?) {
        reset()
        if (view != null) addView(view)
    }
}
