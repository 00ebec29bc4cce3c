/*
 * Reacts to a Boolean task finishing by refreshing the owning RemotePreferences when the task
 * succeeded, and doing nothing when it failed. Kind 0 first logs an activation message carrying
 * the preferences name; any other kind refreshes without logging.
 */
package dev.norletor.haki.preference;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigActivateListener implements OnCompleteListener<Boolean> {
    public final int kind;
    public final RemotePreferences owner;

    public RemoteConfigActivateListener(RemotePreferences preferences, int kind) {
        this.kind = kind;
        this.owner = preferences;
    }

    @Override
    public final void onComplete(Task<Boolean> task) {
        int kind = this.kind;
        RemotePreferences preferences = this.owner;
        // kind is fixed at construction, so one instance follows the same branch every time.
        switch (kind) {
            case 0:
                if (task.isSuccessful()) {
                    preferences.getLog().i("Remote config " + preferences.name + " activated!");
                    RemotePreferences.refresh(preferences);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(preferences, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                if (task.isSuccessful()) {
                    RemotePreferences.refresh(preferences);
                    return;
                }
                return;
        }
    }
}
