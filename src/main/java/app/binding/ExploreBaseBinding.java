/*
 * Abstract binding for fragment_explore that exposes the adsContainer, two ImageViews and the
 * RecyclerView as final fields set once in the constructor. The inflate method builds it through
 * the default binding component. ExploreScreenBinding2 in this package supplies the concrete view
 * lookup and the tinting.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norletor.ar.drawing.drawsketch.paint.R;

public abstract class ExploreBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final FrameLayout adsContainer;
    public final ImageView ivTopAction;
    public final ImageView ivViewMode;
    public final RecyclerView rcvExplore;

    static {
        // DEFAULT_FLAGS is always 0, because this static block is its only assignment.
        DEFAULT_FLAGS = 0;
    }

    public ExploreBaseBinding(Object dataBindingComponent, View view, FrameLayout adsContainer, ImageView ivTopAction, ImageView ivViewMode, RecyclerView rcvExplore) {
        // 0 observable fields, so ViewDataBinding tracks no field changes for this layout.
        super(dataBindingComponent, view, 0);
        this.adsContainer = adsContainer;
        this.ivTopAction = ivTopAction;
        this.ivViewMode = ivViewMode;
        this.rcvExplore = rcvExplore;
    }

    /**
     * Inflates fragment_explore with the default binding component; the parent supplies layout params and
     * takes the root only when attachToParent is true.
     */
    @NonNull
    public static ExploreBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.<ExploreBaseBinding>inflateInternal(inflater, R.layout.fragment_explore, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
