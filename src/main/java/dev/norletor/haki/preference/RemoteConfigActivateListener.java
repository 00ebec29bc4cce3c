package dev.norletor.haki.preference;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import t4.n0_2;

/**
 * One listener serves two callers. Kind 0 logs the activation before refreshing, and any other
 * kind refreshes without logging.
 */
public final class RemoteConfigActivateListener implements OnCompleteListener {
    public final int kind;
    public final RemotePreferences owner;

    public RemoteConfigActivateListener(RemotePreferences preferences, int kind) {
        this.kind = kind;
        this.owner = preferences;
    }

    @Override
    public final void onComplete(Task task) {
        int kind = this.kind;
        RemotePreferences preferences = this.owner;
        switch (kind) {
            case 0:
                // An unsuccessful task changes nothing and logs nothing here, whichever kind is
                // set.
                if (task.isSuccessful()) {
                    preferences.getLog().i("Remote config " + preferences.name + " activated!");
                    RemotePreferences.refresh(preferences);
                    return;
                }
                return;
            default:
                n0_2.j(preferences, "this$0");
                n0_2.j(task, "it");
                if (task.isSuccessful()) {
                    RemotePreferences.refresh(preferences);
                    return;
                }
                return;
        }
    }
}
