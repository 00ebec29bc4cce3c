/*
 * Holds final references to the search screen's views: the frame container, the search input, a
 * search icon, a close icon, and two recycler views for image results and recommendations. A
 * subclass such as SearchBinding passes all of them in. It also inflates layout fragment_search
 * with the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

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
    /**
     * SearchBinding fills this from rcvImageResults, slot 8.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView imageResults;
    /**
     * Filled from rcvSearchRecommendation, slot 7, so it is a separate list from imageResults.
     */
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
        // Zero observable fields are declared, so no field listeners are registered by the base.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.closeIcon = closeIcon;
        this.imageResults = imageResults;
        this.recommendations = recommendations;
    }

    /**
     * Inflates fragment_search with the default binding component; the parent supplies layout params and
     * takes the root only when attachToParent is true.
     */
    @NonNull
    public static SearchBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The cast requires that the binding built for fragment_search extends SearchBaseBinding.
        return ViewDataBinding.<SearchBaseBinding>inflateInternal(inflater, R.layout.fragment_search, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
