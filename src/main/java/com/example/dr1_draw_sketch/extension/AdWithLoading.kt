package com.example.dr1_draw_sketch.extension

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home tabs' rating step before an image opens: the app has no rating prompt of its own, so
 * this goes straight on to [showInterAd] (the interstitial, then navigation) in [scope], while
 * [activity] is still there.
 */
fun Context.showAdWithLoading(scope: CoroutineScope, activity: Activity?, showInterAd: () -> Unit) {
    if (activity == null) return
    scope.launch { showInterAd() }
}
