/*
 * Abstract data-binding base for item_image_explore_short that exposes its two ImageViews. inflate
 * delegates to ViewDataBinding.inflateInternal with the default binding component, and that call
 * yields the concrete binding registered for this layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

public abstract class FavoriteImageBinding extends ViewDataBinding {
    public FavoriteImageBinding(Object _bindingComponent, View _root
        ,ImageView leftImage, ImageView rightImage
    ) {
        // The 0 is the number of observable local fields; none are tracked.
        super(_bindingComponent, _root, 0);
        // Subclasses pass the ivFavorite view first, so it is stored as leftImage and tvImage as
        // rightImage.
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    public static final int NO_ID = 0;

    /**
     * Inflates item_image_explore_short with the default binding component; the parent supplies layout params and
     * takes the root only when attachToParent is true.
     */
    @NonNull
    public static FavoriteImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.<FavoriteImageBinding>inflateInternal(inflater, R.layout.item_image_explore_short, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
