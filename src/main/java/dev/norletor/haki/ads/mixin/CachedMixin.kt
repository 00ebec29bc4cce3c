/*
 * Keeps the last inline view built for each activity, with weak keys and weak values so neither
 * the activity nor the view is held alive, and reuses that view while it is detached.
 */
package dev.norletor.haki.ads.mixin

import android.app.Activity
import android.view.View
import dev.norletor.haki.ads.inline.InlineAdCallback
import dev.norletor.haki.ads.inline.InlineAdParams
import dev.norletor.haki.controller.placement.Placement
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/** Hands an activity its inline view again while that view is not in a layout, instead of loading a new ad. */
class CachedMixin(placement: Placement, mixin: AbstractAdMixin) : AbstractAdMixin(placement, mixin) {
    private val views = WeakHashMap<Activity, WeakReference<View>>()

    override fun getView(context: Activity, params: InlineAdParams?, callback: InlineAdCallback?): View {
        // A reused view skips the layers below, so this call's params and callback hear nothing; a
        // view still in a layout leads to a new load, and the new view replaces the cached one.
        views[context]?.get()?.let { if (it.parent == null) return it }
        return super.getView(context, params, callback).also { views[context] = WeakReference(it) }
    }
}
