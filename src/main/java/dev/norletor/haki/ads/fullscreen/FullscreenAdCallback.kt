/*
 * Extends AdVisitor with hooks that only fullscreen ads use, each with an empty default so
 * implementations override only what they need.
 */
package dev.norletor.haki.ads.fullscreen

import dev.norletor.haki.ads.base.AdImpression
import dev.norletor.haki.ads.base.AdVisitor

/** Receives what happens to one fullscreen ad. */
interface FullscreenAdCallback : AdVisitor {
    fun onImpression(impression: AdImpression) {}
    fun onEvent(event: Any) {}
    fun onOpened() {}
    fun onClosed() {}
}
