/*
 * Writes one info line, the message followed by a space and any Bundle JSON, to Timber and the
 * crash reporter's log, then logs and records a non-null throwable.
 */
package dev.norletor.haki.plugin

import android.os.Bundle
import dev.norletor.haki.Haki
import crash.CrashReporter
import timber.log.Timber

internal class InstallReferrerFailureLog(
  private val message: String,
  private val throwable: Throwable?
) {
  fun log() {
    val crashlytics = CrashReporter.getInstance()
    val params = Bundle()

    val extras = buildString {
      if (params.size() > 0) {
        append(Haki.gson.toJson(params))
      }
    }

    val logString = buildString {
      append(message)
      append(" ")
      append(extras)
    }
    Timber.i(logString)
    crashlytics.log(logString)

    // Without a throwable, nothing is recorded as an exception.
    throwable?.let {
      Timber.e(it)
      CrashReporter.getInstance().recordException(it)
    }
  }
}
