/*
 * Routes an AlertDialog button press by kind: kinds 0 and 1 treat target as a Function0 and run
 * it, and any other kind treats target as an Activity and finishes its task affinity.
 */
package com.example.dr1_draw_sketch.shared.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * kind 0: 允许按钮，kind 1: 拒绝按钮，其他: 结束 Activity
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final Object target;

    public DialogClickListener( Object target,  int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.kind;
        switch (i) {
            case 0:
                Function0 f = (Function0)this.target;

                // The dialog is dismissed before the callback runs, so a callback that starts a
                // permission request or another screen does not leave the dialog showing.
                dialog.dismiss();
                f.invoke();
                break;
            case 1:
                Function0 g = (Function0)this.target;

                dialog.dismiss();
                g.invoke();
                break;
            default:
                Activity activity = (Activity)this.target;

                activity.finishAffinity();
        }
    }
}
