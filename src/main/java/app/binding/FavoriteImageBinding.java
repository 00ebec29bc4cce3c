package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding two image views in constructor order, with no bound variables.
 */
public abstract class FavoriteImageBinding extends ViewDataBinding {
    public FavoriteImageBinding(Object _bindingComponent, View _root
        ,ImageView leftImage, ImageView rightImage
    ) {
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    public static final int NO_ID = 0;
}
