/*
 * Handles the two buttons of InAppUpdateDialog. Kind 0 tracks an update-click event, sets
 * updateClicked and then dismisses, so the dismiss listener reports true; any other kind only
 * dismisses, leaving the flag as it was.
 */
package dev.norletor.haki.ui.dialog;

import android.view.View;

import dev.norletor.haki.Haki;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final InAppUpdateDialog dialog;

    public UpdateButtonClickListener(InAppUpdateDialog inAppUpdateDialog, int kind) {
        this.kind = kind;
        this.dialog = inAppUpdateDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        InAppUpdateDialog inAppUpdateDialog = this.dialog;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(inAppUpdateDialog, "this$0");
                Haki.track("hk_app_update_click_update");
                inAppUpdateDialog.updateClicked = true;
                inAppUpdateDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(inAppUpdateDialog, "this$0");
                inAppUpdateDialog.dismiss();
                return;
        }
    }
}
