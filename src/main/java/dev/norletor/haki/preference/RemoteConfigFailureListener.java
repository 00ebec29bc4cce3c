/*
 * Handles a failed task for a RemotePreferences owner by logging an error with the owner's name
 * and the exception's localized message, then passing the exception to the crash reporter.
 */
package dev.norletor.haki.preference;

import com.google.android.gms.tasks.OnFailureListener;

import crash.CrashReporter;

public final class RemoteConfigFailureListener implements OnFailureListener {
    public final RemotePreferences owner;

    public RemoteConfigFailureListener(RemotePreferences preferences) {
        this.owner = preferences;
    }

    @Override
    public final void onFailure(Exception exc) {
        RemotePreferences preferences = this.owner;
        preferences.getLog().e("Remote config " + preferences.name + " failed: " + exc.getLocalizedMessage());
        CrashReporter.getInstance().recordException(exc);
    }
}
