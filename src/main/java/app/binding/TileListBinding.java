/*
 * Abstract data-binding base for item_trending_categories_kpop that exposes a RecyclerView and two
 * TextViews, with no observable fields. inflate delegates to ViewDataBinding.inflateInternal with
 * the default binding component, and that call yields the concrete binding for this layout.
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

public abstract class TileListBinding extends ViewDataBinding {
    public TileListBinding(Object _bindingComponent, View _root
        ,RecyclerView recyclerView, TextView tvSeeAll, TextView tvTileCategory
    ) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        // The tvSeeAll view is stored as subtitleText and the tvTileCategory view as titleText.
        this.subtitleText = tvSeeAll;
        this.titleText = tvTileCategory;
    }
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    public static final int NO_ID = 0;

    /**
     * Inflates item_trending_categories_kpop with the default binding component; the parent supplies layout params and
     * takes the root only when attachToParent is true.
     */
    @NonNull
    public static TileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params, and the root is attached to it only when attachToParent
        // is true.
        return ViewDataBinding.<TileListBinding>inflateInternal(inflater, R.layout.item_trending_categories_kpop, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
