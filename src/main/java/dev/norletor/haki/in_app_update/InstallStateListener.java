/*
 * Reacts to install-state updates from Play Core's in-app update flow and prints each status to
 * standard output. A finished download tracks an event through Haki.track and asks InAppUpdate to
 * show the install dialog for the held activity. Installed and failed states only track events,
 * and pending, downloading and installing only print their names.
 */
package dev.norletor.haki.in_app_update;

import androidx.activity.ComponentActivity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import dev.norletor.haki.Haki;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final InAppUpdate inAppUpdate;
    public final ComponentActivity activity;

    public InstallStateListener(InAppUpdate inAppUpdate, ComponentActivity activity) {
        this.inAppUpdate = inAppUpdate;
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        InAppUpdate inAppUpdate = this.inAppUpdate;
        ComponentActivity activity = this.activity;
        int status = state.installStatus();
        String message = "State change install: " + status;
        // Every status is printed here first, even values that none of the checks below handle.
        System.out.println((Object) message);
        // 11: downloaded
        if (status == 11) {
            Haki.track("hk_app_update_downloaded_success");
            // The install dialog is shown each time status 11 arrives, so repeated callbacks show
            // it again.
            inAppUpdate.showDialogInstall(activity);
        }
        if (status == 2) {
            System.out.println((Object) "State change install: DOWNLOADING");
        }
        if (status == 3) {
            System.out.println((Object) "State change install: INSTALLING");
        }
        if (status == 1) {
            System.out.println((Object) "State change install: Pending");
        }
        // 4: installed
        if (status == 4) {
            Haki.track("hk_app_update_downloaded_install");
        }
        // 5: failed
        if (status == 5) {
            Haki.track("hk_app_update_downloaded_fail");
        }
    }
}
