package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Fields shared by panel layouts. Each subclass decides which mapped view slot fills which field.
 */
public abstract class PanelBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final android.widget.LinearLayout layoutFirst;
    @NonNull
    public final android.widget.LinearLayout layoutSecond;
    @NonNull
    public final android.widget.LinearLayout layoutThird;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.view.View anchorView;
    public PanelBaseBinding(Object _bindingComponent, View _root
            , android.widget.LinearLayout layoutFirst
            , android.widget.LinearLayout layoutSecond
            , android.widget.LinearLayout layoutThird
            , android.widget.ImageView imageView
            , android.view.View anchorView
    ) {
        // Zero local fields means nothing is observed, so changes reach the views only through
        // invalidateAll.
        super(_bindingComponent, _root, 0);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.imageView = imageView;
        this.anchorView = anchorView;
    }
}
