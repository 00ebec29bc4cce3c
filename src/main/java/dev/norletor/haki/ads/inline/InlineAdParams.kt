/*
 * Extends AdVisitor with onViewAttached, which does nothing unless overridden, so an implementer
 * overrides only the events it needs.
 */
package dev.norletor.haki.ads.inline

import android.view.View
import dev.norletor.haki.ads.base.AdVisitor

/** Receives what happens to one inline ad, and its view once attached. */
interface InlineAdParams : AdVisitor {
    fun onViewAttached(view: View) {}
}
