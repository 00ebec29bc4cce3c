/*
 * Acts as a callback for an AppUpdateInfo result that starts the immediate Play update flow over
 * the given activity when availability is code 3; it does not consult isUpdateTypeAllowed or any
 * AppUpdateState.
 */
package dev.norletor.haki.plugin

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import crash.CrashReporter

internal class KeepUpdateListener(
  private val appUpdateManager: AppUpdateManager,
  private val activity: Activity,
) : (AppUpdateInfo) -> Unit {
  override fun invoke(appUpdateInfo: AppUpdateInfo) {
    if (appUpdateInfo.updateAvailability() == 3) {
      try {
        appUpdateManager.startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
      } catch (e: Exception) {
        // A failure to start the flow is recorded with the crash reporter and not rethrown.
        CrashReporter.getInstance().recordException(e)
      }
    }
  }
}
