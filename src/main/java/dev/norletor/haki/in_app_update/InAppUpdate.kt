/*
 * Wraps Play's update manager with two entry points, each of which runs only when Play reports an
 * update of its type. The immediate path starts Play's flow directly. The flexible path first asks
 * the user, then registers an install listener and starts the download. A separate dialog offers
 * to install an update that has already been downloaded. The manager can be passed in; otherwise
 * one is created from the context.
 */
package dev.norletor.haki.in_app_update

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.activity.ComponentActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dev.norletor.haki.ui.dialog.InAppUpdateDialog

/** The app's updates through Play: straight away (immediate) or downloaded while the app runs (flexible). */
class InAppUpdate(context: Context, val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)) {

    /**
     * Asks Play asynchronously; the block runs later, only when an update is available and the
     * given type is allowed, and nothing happens otherwise.
     */
    private fun whenAvailable(type: Int, block: (AppUpdateInfo) -> Unit) = appUpdateManager.appUpdateInfo.addOnSuccessListener {
        if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(type)) block(it)
    }

    /** Starts an immediate update, if there is one. */
    fun showDefaultUpdate(activity: Activity) = whenAvailable(AppUpdateType.IMMEDIATE) {
        // Play then takes over the screen until the update is installed.
        appUpdateManager.startUpdateFlow(it, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
    }

    /** If there is an update, offers it ([feature], [version]); if the user takes it, downloads it while the app runs. */
    fun showDialogUpdate(activity: ComponentActivity, feature: String, version: String) = whenAvailable(AppUpdateType.FLEXIBLE) { info ->
        InAppUpdateDialog(feature, version, activity) { updateClicked ->
            if (updateClicked) {
                // The install-state listener is registered before the flow starts, so it hears the
                // download from its beginning.
                appUpdateManager.registerListener(InstallStateListener(this, activity))
                appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
            }
        }.show()
    }

    /** Offers to install the downloaded update. */
    fun showDialogInstall(activity: ComponentActivity) {
        // Install hands the click to InstallDialogListener; Later only closes the dialog.
        AlertDialog.Builder(activity)
            .setMessage("An update has been downloaded.")
            .setPositiveButton("Install", InstallDialogListener(this))
            .setNegativeButton("Later", null)
            .show()
    }
}
