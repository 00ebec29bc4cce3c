/*
 * Forwards the dialog's updateClicked flag to its dismiss callback whenever the dialog closes, so
 * the callback learns whether the update button was the one used.
 */
package dev.norletor.haki.ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDismissListener implements DialogInterface.OnDismissListener {
    public final InAppUpdateDialog dialog;

    public UpdateDismissListener(InAppUpdateDialog inAppUpdateDialog) {
        this.dialog = inAppUpdateDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        InAppUpdateDialog inAppUpdateDialog = this.dialog;
        Intrinsics.checkNotNullParameter(inAppUpdateDialog, "this$0");
        inAppUpdateDialog.onDismissCallback.invoke(inAppUpdateDialog.updateClicked);
    }
}
