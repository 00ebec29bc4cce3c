/*
 * Builds a click-tracking message from the given text, a space and any bundle parameters as JSON,
 * in a coroutine launched in the caller's scope. It writes that message to Timber's info log and
 * to the crash reporter, then logs the optional throwable.
 */
package com.example.dr1_draw_sketch.screen.premium

import android.os.Bundle
import dev.norletor.haki.Haki
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import crash.CrashReporter
import timber.log.Timber

internal class PremiumClickTracking(private val text: String, private val error: Throwable? = null) {
    fun track(scope: CoroutineScope) {
        scope.launch {
            val bundle = Bundle()
            val builder = StringBuilder()
            builder.append(text).append(' ')
            // Parameters are appended as JSON only when there are any
            val params = if (bundle.size() > 0) {
                Haki.gson.toJson(bundle)
            } else {
                ""
            }
            val value = builder.append(params).toString()
            Timber.i(value)
            CrashReporter.getInstance().log(value)
            // The throwable goes only to Timber as an error, after the message, and is not passed
            // to the crash reporter.
            error?.let { Timber.e(it) }
        }
    }
}
