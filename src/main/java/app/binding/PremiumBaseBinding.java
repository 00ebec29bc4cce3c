/*
 * Abstract data-binding base that stores a primary and a secondary ImageView supplied by a
 * subclass, which decides which inflated views fill each role.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PremiumBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final ImageView secondaryImage;

    static {
        DEFAULT_VALUE = 0;
    }

    public PremiumBaseBinding(final Object bindingComponent, final View root, final ImageView primaryImage,
                              final ImageView secondaryImage) {
        // Zero observable local fields, so no change listeners are created.
        super(bindingComponent, root, 0);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }
}
