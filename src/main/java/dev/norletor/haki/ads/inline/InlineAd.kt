/*
 * Declares the inline ad formats. getView must return a view at once, which AdPair casts to
 * BaseInlineAdView and refills on failure. The format interfaces are markers for MediationEntry
 * slots, and BannerCollapsible can also build a copy of itself anchored to a position.
 */
package dev.norletor.haki.ads.inline

import android.app.Activity
import android.view.View
import dev.norletor.haki.ads.base.AdOptions

/** An ad shown inside the app's layout: getView gives its view at once and fills it once loaded. */
interface InlineAd : AdOptions {
    /**
     * params and callback default to null, so a caller can ask for a view without receiving any
     * error or completion reports.
     */
    fun getView(context: Activity, params: InlineAdParams? = null, callback: InlineAdCallback? = null): View
}

/** The inline unit types a mediation entry holds. */
interface Banner : InlineAd
interface BannerRectangle : InlineAd
interface NativeInlineAd : InlineAd
interface BannerCollapsible : InlineAd {
    /** The same unit, collapsing towards [position]. */
    fun position(position: Position?): BannerCollapsible

    enum class Position { TOP, BOTTOM }
}
