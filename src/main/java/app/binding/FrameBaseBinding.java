package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Frame container with two icons and a list. Subclasses decide which mapped slot fills each field.
 */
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
        // No observable fields are registered for this binding.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.iconA = iconA;
        this.iconB = iconB;
        this.recyclerView = recyclerView;
    }
}
