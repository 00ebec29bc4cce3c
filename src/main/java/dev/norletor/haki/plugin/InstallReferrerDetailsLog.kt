/*
 * Logs the message plus the install referrer, as Bundle JSON, to Timber and the crash reporter,
 * and records any throwable as an exception.
 */
package dev.norletor.haki.plugin

import android.os.Bundle
import com.android.installreferrer.api.ReferrerDetails
import dev.norletor.haki.Haki
import crash.CrashReporter
import timber.log.Timber

internal class InstallReferrerDetailsLog(
  private val message: String,
  private val throwable: Throwable?,
  private val referrerDetails: ReferrerDetails
) {
  fun log() {
    val crashlytics = CrashReporter.getInstance()
    val params = Bundle()

    // This entry makes params non-empty, so the Gson branch below always runs and the referrer
    // appears under the hk_referrer_url key.
    params.putString("hk_referrer_url", referrerDetails.installReferrer)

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

    throwable?.let {
      Timber.e(it)
      CrashReporter.getInstance().recordException(it)
    }
  }
}
