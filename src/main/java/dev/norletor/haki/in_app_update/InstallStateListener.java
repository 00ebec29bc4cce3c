package dev.norletor.haki.in_app_update;

import android.support.v4.media.e_2;

import androidx.activity.ComponentActivity;

import com.google.android.play.core.install.zza;

import dev.norletor.haki.extension.ViewScopes;

public final class InstallStateListener implements c4.a {
    public final InAppUpdate inAppUpdate;
    public final ComponentActivity activity;

    public InstallStateListener(InAppUpdate inAppUpdate, ComponentActivity activity) {
        this.inAppUpdate = inAppUpdate;
        this.activity = activity;
    }

    @Override
    public final void a(zza state) {
        InAppUpdate inAppUpdate = this.inAppUpdate;
        ComponentActivity activity = this.activity;
        // Codes follow Play Core install status values. Every check is independent, so codes
        // without a branch, such as a cancelled install, are only printed.
        int status = state.a;
        String message = "State change install: " + status;
        System.out.println((Object) message);
        // 11: downloaded
        if (status == 11) {
            // The install dialog is requested right after the tracking coroutine is launched,
            // without waiting for it to finish.
            e_2.x(l4.a.a(), "hk_app_update_downloaded_success");
            ViewScopes.launchInScope(com.google.firebase.b_2.a(kotlinx.coroutines.n0_2.c_3),
                    new InAppUpdate$showDialogUpdate$1$invoke$lambda$3$$inlined$track$default$1("hk_app_update_downloaded_success",
                    null, null));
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
            // Installed and failed only record their events; neither changes any UI.
            e_2.x(l4.a.a(), "hk_app_update_downloaded_install");
            ViewScopes.launchInScope(com.google.firebase.b_2.a(kotlinx.coroutines.n0_2.c_3),
                    new InAppUpdate$showDialogUpdate$1$invoke$lambda$3$$inlined$track$default$2("hk_app_update_downloaded_install",
                    null, null));
        }
        // 5: failed
        if (status == 5) {
            e_2.x(l4.a.a(), "hk_app_update_downloaded_fail");
            ViewScopes.launchInScope(com.google.firebase.b_2.a(kotlinx.coroutines.n0_2.c_3),
                    new InAppUpdate$showDialogUpdate$1$invoke$lambda$3$$inlined$track$default$3("hk_app_update_downloaded_fail",
                    null, null));
        }
    }
}
