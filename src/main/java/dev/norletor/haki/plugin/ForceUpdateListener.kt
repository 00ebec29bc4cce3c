package dev.norletor.haki.plugin

import a4.a
import a4.b_2
import a4.f
import android.app.Activity
import o4.d_2

internal class ForceUpdateListener(
  private val appUpdateManager: b_2,
  private val activity: Activity,
  private val state: AppUpdateState,
) : (a) -> Unit {
  override fun invoke(appUpdateInfo: a) {
    // Acts only when a is 2 and e is non-null; any other info is ignored.
    if (appUpdateInfo.a == 2) {
      // Both option flags are set, so this check always passes
      val setFlags = (1 or 2).toByte()
      if (setFlags.toInt() != 3) {
        val missing = StringBuilder()
        if ((setFlags.toInt() and 1) == 0) {
          missing.append(" appUpdateType")
        }
        if ((setFlags.toInt() and 2) == 0) {
          missing.append(" allowAssetPackDeletion")
        }
        throw IllegalStateException("Missing required properties:$missing")
      }

      if (appUpdateInfo.e != null) {
        try {
          (appUpdateManager as f).c(appUpdateInfo, activity)
          // Set only if c returns; on an exception the error is reported, not rethrown, and the
          // activity stays unmarked.
          state.activityUpdateStarted[activity] = true
        } catch (e: Exception) {
          d_2.a().c(e)
        }
      }
    }
  }
}
