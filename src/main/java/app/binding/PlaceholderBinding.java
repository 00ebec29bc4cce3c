/*
 * Abstract data-binding base with no child views and no observable fields; the only view is the
 * root given to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
    public PlaceholderBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0);
    }
    public static final int NO_ID = 0;
}
