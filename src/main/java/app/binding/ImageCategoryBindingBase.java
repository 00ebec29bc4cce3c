/*
 * Base binding with no views and no observable fields; it only forwards the binding component and
 * root to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCategoryBindingBase extends ViewDataBinding {

    public ImageCategoryBindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
