package dev.norletor.haki.plugin

import android.os.Bundle
import dev.norletor.haki.Haki
import o4.d_2
import timber.log.Timber

internal class InstallReferrerFailureLog(
  private val message: String,
  private val throwable: Throwable?
) {
  /**
   * Params stay empty here, so extras is empty and the logged line ends in a single trailing
   * space.
   */
  fun log() {
    val crashlytics = d_2.a()
    val analytics = n7.d_2.a_4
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
    crashlytics.b(logString)

    throwable?.let {
      Timber.e(it)
      d_2.a().c(it)
    }
  }
}
