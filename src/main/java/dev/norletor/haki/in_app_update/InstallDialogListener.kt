/*
 * Logs the install click, then asks Play to finish the downloaded update.
 */
package dev.norletor.haki.in_app_update

import android.content.DialogInterface
import dev.norletor.haki.Haki

/** The install button of a downloaded update: restarts the app into it. */
class InstallDialogListener(val inAppUpdate: InAppUpdate) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        Haki.track("hk_app_update_install_click")
        // completeUpdate restarts the app, so the click is logged before it.
        inAppUpdate.appUpdateManager.completeUpdate()
    }
}
