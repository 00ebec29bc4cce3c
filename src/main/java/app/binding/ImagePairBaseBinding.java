/*
 * Abstract data-binding base that stores two ImageViews handed over by a subclass; it does no
 * lookup, and its constructor registers zero observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImagePairBaseBinding(Object bindingComponent, View root, ImageView firstImage, ImageView secondImage) {
        super(bindingComponent, root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
