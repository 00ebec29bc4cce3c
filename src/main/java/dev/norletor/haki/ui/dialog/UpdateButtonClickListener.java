package dev.norletor.haki.ui.dialog;

import analytics.Analytics;

import android.view.View;

import dev.norletor.haki.extension.ViewScopes;

import t4.n0_2;

import tracking.AnalyticsLogger;

/**
 * Kind 0 is the update action: it records the click event, sets updateClicked, then dismisses. Any
 * other kind only dismisses.
 */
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
                n0_2.j(inAppUpdateDialog, "this$0");
                AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
                android.support.v4.media.e_2.x(Analytics.getInstance(), "hk_app_update_click_update");
                ViewScopes.launch(com.google.firebase.b_2.a(kotlinx.coroutines.n0_2.c_3), new InAppUpdateDialog$onAttachedToWindow$lambda$3$$inlined$track$default$1("hk_app_update_click_update", null, null));
                // Must be set before dismiss, because dismissal triggers the callback that reads
                // this flag.
                inAppUpdateDialog.updateClicked = true;
                inAppUpdateDialog.dismiss();
                return;
            default:
                n0_2.j(inAppUpdateDialog, "this$0");
                inAppUpdateDialog.dismiss();
                return;
        }
    }
}
