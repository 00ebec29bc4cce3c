/*
 * Builds a message from screenName, a space and, when the bundle has entries, its Gson JSON, then
 * logs it. A non-null throwable is also logged at error level and recorded.
 */
package com.example.dr1_draw_sketch.screen.home

import android.os.Bundle
import dev.norletor.haki.Haki
import crash.CrashReporter
import timber.log.Timber

// Logs the event to Timber and the crash reporter.
fun trackClickLogger(screenName: String, throwable: Throwable?) {
    val crashReporter = CrashReporter.getInstance()
    val bundle = Bundle()
    val builder = StringBuilder()
    // The space is appended even when params is empty, giving "scHome_Filter_CLICK ".
    builder.append(screenName).append(' ')
    val params = if (bundle.size() > 0) {
        Haki.gson.toJson(bundle)
    } else {
        ""
    }
    val message = builder.append(params).toString()
    Timber.i(message)
    crashReporter.log(message)
    if (throwable != null) {
        Timber.e(throwable)
        crashReporter.recordException(throwable)
    }
}
