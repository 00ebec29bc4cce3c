/*
 * The sealed result of one ad request, so a when over it must cover success, failure and reward.
 * AdSuccess keeps a view factory instead of a view, and createView returns null when no factory
 * was given, as for fullscreen results.
 */
package dev.norletor.haki.ads.base

import android.content.Context
import android.view.View

/** How an ad request ended, as the app is called back with it. */
sealed class AdCallback

/** The ad was shown (fullscreen) or loaded (inline; createView gives its view). */
class AdSuccess(private val view: ((Context) -> View)? = null) : AdCallback() {
    fun createView(context: Context): View? = view?.invoke(context)
}

/** Nothing was shown. */
class AdFailed(val error: AdError2) : AdCallback()

/** A rewarded ad was watched to its reward. */
class AdRewarded(val reward: Any?) : AdCallback()
