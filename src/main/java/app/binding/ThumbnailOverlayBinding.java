/*
 * Abstract data-binding base with two ImageViews and no observable fields: the ivFavorite argument
 * is stored as leftImage and the tvImage argument as rightImage.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailOverlayBinding extends ViewDataBinding {
    public ThumbnailOverlayBinding(Object _bindingComponent, View _root
        ,ImageView ivFavorite, ImageView tvImage
    ) {
        super(_bindingComponent, _root, 0);
        this.leftImage = ivFavorite;
        this.rightImage = tvImage;
    }
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    public static final int NO_ID = 0;
}
