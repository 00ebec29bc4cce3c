/*
 * Holds the tile's image and text views for a data binding subclass, which supplies the inflated
 * root and the children; the class is abstract, so it is never built directly. The constructor
 * maps each parameter to a field by position, three of them under field names that differ from the
 * parameters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a category tile of five images (item_category): one big image, four small ones, a
 * favourite star, the category title and its see-all link.
 */
public abstract class ImageGridBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBigImage;

    @NonNull
    public final ImageView ivBottomLeftImage;

    @NonNull
    public final ImageView ivBottomRightImage;

    /** ivFavorite. */
    @NonNull
    public final ImageView favoriteView;

    @NonNull
    public final ImageView ivTopLeftImage;

    @NonNull
    public final ImageView ivTopRightImage;

    /** tvSeeAll. */
    @NonNull
    public final TextView titleClickArea;

    /** tvTileCategory. */
    @NonNull
    public final TextView titleView;

    public ImageGridBaseBinding(Object bindingComponent, View root, ImageView ivBigImage,
            ImageView ivBottomLeftImage, ImageView ivBottomRightImage, ImageView ivFavorite,
            ImageView ivTopLeftImage, ImageView ivTopRightImage, TextView tvSeeAll,
            TextView tvTileCategory) {
        // The third argument is the local field count; 0 means this binding registers no
        // observable fields to watch for changes.
        super(bindingComponent, root, 0);
        this.ivBigImage = ivBigImage;
        this.ivBottomLeftImage = ivBottomLeftImage;
        this.ivBottomRightImage = ivBottomRightImage;
        // Subclasses must pass the views in parameter order, since all six images share a type and
        // a swap would still compile.
        this.favoriteView = ivFavorite;
        this.ivTopLeftImage = ivTopLeftImage;
        this.ivTopRightImage = ivTopRightImage;
        this.titleClickArea = tvSeeAll;
        this.titleView = tvTileCategory;
    }
}
