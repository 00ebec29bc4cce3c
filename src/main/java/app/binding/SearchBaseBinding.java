package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the search screen: the input field, its icons, two result lists and the outer
 * container. Subclasses choose the slot behind each field.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView imageResults;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recommendations;
    public SearchBaseBinding(Object _bindingComponent, View _root
            , android.widget.FrameLayout container
            , androidx.appcompat.widget.AppCompatEditText searchInput
            , android.widget.ImageView searchIcon
            , androidx.appcompat.widget.AppCompatImageView closeIcon
            , androidx.recyclerview.widget.RecyclerView imageResults
            , androidx.recyclerview.widget.RecyclerView recommendations
    ) {
        // No observable fields are tracked, so rebinding happens only through invalidateAll.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.closeIcon = closeIcon;
        this.imageResults = imageResults;
        this.recommendations = recommendations;
    }
}
