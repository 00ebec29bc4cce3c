/*
 * Abstract data-binding base for the item_trending_images layout that stores a RecyclerView and
 * two TextViews. Two static inflate overloads both go through inflateInternal with the default
 * binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.ar.drawing.drawsketch.paint.R;

public abstract class ImagesListBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView imagesList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView seeAllText;

    public ImagesListBaseBinding(final Object bindingComponent, final View root, final RecyclerView imagesList,
                                 final TextView titleText, final TextView seeAllText) {
        // Zero observable local fields.
        super(bindingComponent, root, 0);
        this.imagesList = imagesList;
        this.titleText = titleText;
        this.seeAllText = seeAllText;
    }

    /**
     * This two-argument form always passes false for attaching, so viewGroup only supplies layout
     * params and the caller must add the returned root itself.
     */
    @NonNull
    public static ImagesListBaseBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup viewGroup) {
        return (ImagesListBaseBinding) ViewDataBinding.<ImagesListBaseBinding>inflateInternal(inflater, R.layout.item_trending_images,
                viewGroup, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates item_trending_images with the default binding component; the parent supplies layout params and
     * takes the root only when attachToParent is true.
     */
    @NonNull
    public static ImagesListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The result is whatever binding the data-binding framework creates for this layout, typed
        // as this base class.
        return ViewDataBinding.<ImagesListBaseBinding>inflateInternal(inflater, R.layout.item_trending_images, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
