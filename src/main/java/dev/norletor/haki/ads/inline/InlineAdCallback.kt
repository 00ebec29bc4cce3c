/*
 * The app's side of an inline ad: an optional request and layout go in, the created view and the
 * final result come out.
 */
package dev.norletor.haki.ads.inline

import android.view.View
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.base.AdRequest

/** Shapes one inline ad request and hears how it ended. */
interface InlineAdCallback {
    fun onCreated(view: View)
    fun onLifecycleCompleted(result: AdCallback)
    fun request(): AdRequest?
    fun layout(): AdLayout?
}
