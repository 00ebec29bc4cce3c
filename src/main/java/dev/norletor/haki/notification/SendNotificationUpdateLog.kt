/*
 * Writes the message to Timber and the crash reporter's log, then logs any attached throwable at
 * error level and records it as an exception.
 */
package dev.norletor.haki.notification

import android.os.Bundle
import dev.norletor.haki.Haki
import crash.CrashReporter
import timber.log.Timber

internal class SendNotificationUpdateLog(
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

    // The line is the message, a space, then extras, so an empty Bundle leaves a trailing space.
    val logString = buildString {
      append(message)
      append(" ")
      append(extras)
    }
    Timber.i(logString)
    crashlytics.log(logString)

    throwable?.let {
      Timber.e(it)
      CrashReporter.getInstance().recordException(it)
    }
  }
}
