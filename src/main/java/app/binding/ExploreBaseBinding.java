package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the explore screen. It holds the ad container, two action images and the list, each set
 * once in the constructor.
 */
public abstract class ExploreBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final FrameLayout adsContainer;
    public final ImageView ivTopAction;
    public final ImageView ivViewMode;
    public final RecyclerView rcvExplore;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ExploreBaseBinding(Object dataBindingComponent, View view, FrameLayout adsContainer, ImageView ivTopAction, ImageView ivViewMode, RecyclerView rcvExplore) {
        // The 0 means no observable fields are tracked.
        super(dataBindingComponent, view, 0);
        this.adsContainer = adsContainer;
        this.ivTopAction = ivTopAction;
        this.ivViewMode = ivViewMode;
        this.rcvExplore = rcvExplore;
    }
}
