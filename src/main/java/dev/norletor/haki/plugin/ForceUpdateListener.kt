/*
 * Acts as a callback for an AppUpdateInfo result: when availability is code 2 and an immediate
 * update is allowed, it starts the immediate Play update flow over the given activity and marks
 * that activity in the shared AppUpdateState.
 */
package dev.norletor.haki.plugin

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import crash.CrashReporter

internal class ForceUpdateListener(
  private val appUpdateManager: AppUpdateManager,
  private val activity: Activity,
  private val state: AppUpdateState,
) : (AppUpdateInfo) -> Unit {
  override fun invoke(appUpdateInfo: AppUpdateInfo) {
    if (appUpdateInfo.updateAvailability() == 2) {
      if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
        try {
          appUpdateManager.startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
          // This is set only after startUpdateFlow returns without throwing, so a failed start
          // leaves the activity unmarked.
          state.activityUpdateStarted[activity] = true
        } catch (e: Exception) {
          CrashReporter.getInstance().recordException(e)
        }
      }
    }
  }
}
