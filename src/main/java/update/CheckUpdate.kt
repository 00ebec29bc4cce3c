/*
 * Offers a Play in-app update from an activity, through a factory that tests can replace.
 */
package update

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import dev.norletor.haki.Haki
import dev.norletor.haki.in_app_update.InAppUpdate

/** The app's way to Play's in-app updates; a test hands in its own (an InAppUpdate over a fake manager). */
var inAppUpdate: (Context) -> InAppUpdate = { InAppUpdate(it) }

/** Settings' "check for update": when Play has an update of the app, offers it in the update dialog. */
fun Activity.checkUpdate() {
    // A new InAppUpdate is made on each call, and the activity must be a ComponentActivity or the
    // cast throws ClassCastException.
    inAppUpdate(this).showDialogUpdate(
        this as ComponentActivity,
        "A new version of the app is ready, with fixes and improvements.",
        "Current version " + Haki.version
    )
}
