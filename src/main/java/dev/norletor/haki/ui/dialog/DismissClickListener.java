/*
 * Closes its dialog on click. Both branches of the switch dismiss the dialog in the same way, so
 * the kind passed to the constructor does not change what a click does.
 */
package dev.norletor.haki.ui.dialog;

import android.view.View;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
        }
    }
}
