/*
 * Passes builder, screenName, a space and a fresh bundle to j_2.b, and appends the bundle's Gson
 * JSON when the return is positive. The text is then logged, and a non-null throwable goes to
 * j_2.A.
 */
package com.example.dr1_draw_sketch.screen.home

import android.os.Bundle
import androidx.fragment.app.j_2
import dev.norletor.haki.Haki
import reporting.CrashReporter
import timber.log.Timber

// Logs the event to Timber and the crash reporter.
fun trackTabSelected1(screenName: String, throwable: Throwable?) {
    val crashReporter = CrashReporter.getInstance()
    val bundle = Bundle()
    val builder = StringBuilder()
    val params = if (j_2.b(builder, screenName, ' ', bundle) > 0) {
        Haki.gson.toJson(bundle)
    } else {
        ""
    }
    // A zero or negative return leaves params empty, so only builder's text is logged.
    val message = builder.append(params).toString()
    Timber.i(message)
    crashReporter.log(message)
    if (throwable != null) {
        j_2.A(Timber.Forest, throwable, throwable)
    }
}
