package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog

import android.os.Bundle
import crash.CrashReporter
import dev.norletor.haki.Haki
import timber.log.Timber

// Writes the event name and its parameters as JSON to Timber and the crash log.
inline fun CategoryFilterDialogFragment.trackHandleClick(
    eventName: String,
    params: Bundle,
    throwable: Throwable? = null
) {
    val crashReporter = CrashReporter.getInstance()
    // An empty bundle skips JSON, leaving the event name plus a trailing space; any throwable is
    // recorded only after this message.
    val message = StringBuilder().append(eventName).append(' ')
        .append(if (params.size() > 0) Haki.gson.toJson(params) else "")
        .toString()
    Timber.i(message)
    crashReporter.log(message)
    if (throwable != null) {
        Timber.e(throwable)
        CrashReporter.getInstance().recordException(throwable)
    }
}
