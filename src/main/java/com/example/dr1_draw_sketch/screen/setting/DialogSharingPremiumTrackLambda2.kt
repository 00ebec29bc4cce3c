package com.example.dr1_draw_sketch.screen.setting

import android.os.Bundle
import dev.norletor.haki.Haki
import crash.CrashReporter
import timber.log.Timber

internal class DialogSharingPremiumTrackLambda2 internal constructor(
    private val eventName: String,
    private val error: Throwable?) {

    // Logs the event to Timber and the crash reporter
    fun track() {
        val crashReporter = CrashReporter.getInstance()
        val bundle = Bundle()
        val builder = StringBuilder()
        // Bundle params are serialised with Haki.gson only when the bundle holds entries;
        // otherwise the message is just the builder contents.
        builder.append(eventName).append(' ')
        val params = if (bundle.size() > 0) Haki.gson.toJson(bundle) else ""
        val message = builder.append(params).toString()
        Timber.i(message)
        crashReporter.log(message)

        // With a null error, only the info line is logged.
        error?.let {
            Timber.e(it)
            CrashReporter.getInstance().recordException(it)
        }
    }

}
