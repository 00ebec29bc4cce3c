/*
 * Base binding that keeps a single ImageView and observes no fields, since the super constructor
 * gets a local field count of 0.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {

    /**
     * Always 0, set once in the static block.
     */
    public static final int bindingVersion;

    public final ImageView image;

    static {
        bindingVersion = 0;
    }

    public ImageBindingBase(Object bindingComponent, View root, ImageView image) {
        super(bindingComponent, root, 0);

        this.image = image;
    }
}
