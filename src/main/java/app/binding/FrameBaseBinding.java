/*
 * Holds final references to a frame container, two image views and a recycler view, supplied by a
 * subclass constructor, and inflates layout fragment_draw_option through the data binding library
 * with its default component. No observable fields are declared.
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

public abstract class FrameBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ImageView iconA;
    @NonNull
    public final android.widget.ImageView iconB;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public FrameBaseBinding(Object _bindingComponent, View _root
            , android.widget.FrameLayout container
            , android.widget.ImageView iconA
            , android.widget.ImageView iconB
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // Zero observable fields, so the base registers no field listeners and rebinding depends
        // entirely on the subclass.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.iconA = iconA;
        this.iconB = iconB;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates fragment_draw_option with the default binding component; the parent supplies layout params and
     * takes the root only when attachToParent is true.
     */
    @NonNull
    public static FrameBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The result is cast to FrameBaseBinding, so the binding created for fragment_draw_option
        // must extend this class or the call fails at runtime.
        return ViewDataBinding.<FrameBaseBinding>inflateInternal(inflater, R.layout.fragment_draw_option, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
