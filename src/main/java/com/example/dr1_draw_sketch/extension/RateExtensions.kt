/*
 * Puts a rate-the-app prompt in front of another step. showRateDialog either skips the prompt or
 * shows it, and in every case launches onDone in the given scope. Its positive button goes through
 * rateApp, which records the rating before opening the store page.
 */
package com.example.dr1_draw_sketch.extension

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.norletor.ar.drawing.drawsketch.paint.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Marks the app rated and opens its store page. */
fun Context.rateApp(scope: CoroutineScope, activity: Activity?) {
    AppPreferences.isRatedApp = true
    val host = activity ?: this
    // The activity is preferred as host, so the store launch needs no new task.
    scope.launch { host.openStorePage(host.packageName) }
}

/**
 * The rating gate before an ad: asks the user to rate the app (unless rated already), then runs
 * [onDone] in [scope] once the prompt is closed, whatever the answer.
 */
fun Context.showRateDialog(scope: CoroutineScope, activity: Activity?, onDone: () -> Unit) {
    if (AppPreferences.isRatedApp == true || activity == null || activity.isFinishing) {
        scope.launch { onDone() }
        return
    }
    AlertDialog.Builder(activity)
        .setTitle(R.string.rate_title)
        .setMessage(R.string.rate_message)
        .setPositiveButton(R.string.rate_now) { _, _ -> rateApp(scope, activity) }
        .setNegativeButton(R.string.rate_later, null)
        .setOnDismissListener { scope.launch { onDone() } }
        .show()
}
