package dev.norletor.haki.plugin

import a4.a
import a4.b_2
import a4.f
import android.app.Activity
import o4.d_2

internal class KeepUpdateListener(
  private val appUpdateManager: b_2,
  private val activity: Activity,
) : (a) -> Unit {
  override fun invoke(appUpdateInfo: a) {
    // Only a equal to 3 triggers c; any exception is reported and swallowed, so invoke never
    // throws.
    if (appUpdateInfo.a == 3) {
      try {
        (appUpdateManager as f).c(appUpdateInfo, activity)
      } catch (e: Exception) {
        d_2.a().c(e)
      }
    }
  }
}
