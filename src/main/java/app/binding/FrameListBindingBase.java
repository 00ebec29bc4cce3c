/*
 * Base binding that holds a FrameLayout and a LinearLayout. It passes a local field count of 0 to
 * ViewDataBinding, so it observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameListBindingBase extends ViewDataBinding {


    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LinearLayout container;

    public FrameListBindingBase(Object bindingComponent, View root,
                                FrameLayout frame, LinearLayout container) {
        super(bindingComponent, root, 0);
        // Both views are assigned once here and never replaced.
        this.frame = frame;
        this.container = container;
    }
}
