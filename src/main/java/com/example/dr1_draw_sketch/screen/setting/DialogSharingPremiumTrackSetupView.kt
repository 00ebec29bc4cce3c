package com.example.dr1_draw_sketch.screen.setting

import android.os.Bundle
import androidx.fragment.app.j_2
import dev.norletor.haki.Haki
import o4.CrashReporter
import timber.log.Timber

internal class DialogSharingPremiumTrackSetupView internal constructor(
    private val eventName: String,
    private val error: Throwable?) {

    // Logs the event to Timber and the crash reporter
    fun track() {
        val crashReporter = CrashReporter.getInstance()
        val bundle = Bundle()
        val builder = StringBuilder()
        // Bundle params are serialised with Haki.gson only when j_2.b returns a positive count;
        // otherwise the message is just the builder contents.
        val params = if (j_2.b(builder, eventName, ' ', bundle) > 0) Haki.gson.toJson(bundle) else ""
        val message = builder.append(params).toString()
        Timber.i(message)
        crashReporter.log(message)

        // With a null error, only the info line is logged.
        error?.let { j_2.A(Timber.Forest, it, it) }
    }

}
