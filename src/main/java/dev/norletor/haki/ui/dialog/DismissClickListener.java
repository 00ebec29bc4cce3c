package dev.norletor.haki.ui.dialog;

import android.view.View;

import dialogs.AppDialog;

import t4.n0_2;

/**
 * Both kinds behave identically: each dismisses the dialog it was built with. Kind only tells
 * instances apart.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AppDialog dialog;

    public DismissClickListener(AppDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                n0_2.j(dialog, "$this_apply");
                dialog.dismiss();
                return;
            default:
                n0_2.j(dialog, "$this_apply");
                dialog.dismiss();
                return;
        }
    }
}
