/*
 * Dialog with the FullScreenDialogStyle theme. It keeps a reference to the
 * BaseBindingDialogFragment that created it. Pressing back uses the default Dialog handling.
 */
package com.example.dr1_draw_sketch.base;

import android.app.Dialog;
import android.content.Context;

import com.norletor.ar.drawing.drawsketch.paint.R;

public final class FullScreenDialog extends Dialog {

    public final BaseBindingDialogFragment this$0;

    public FullScreenDialog(BaseBindingDialogFragment this$0, Context context) {
        // The style resource is passed to the Dialog constructor, which sets the dialog's look.
        super(context, R.style.FullScreenDialogStyle);
        this.this$0 = this$0;
    }

    @Override
    public void onBackPressed() {
        // Nothing is added here, so back closes the dialog if it is cancelable.
        super.onBackPressed();
    }
}
