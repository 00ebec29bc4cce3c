/*
 * Holds final references to three linear layouts, an image view and an anchor view, and inflates
 * layout item_image_with_draw_option with the default binding component. SketchItemBinding fills
 * these fields from its slot array and tints the three layouts on each full rebind.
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
        // No observable fields are declared to the base, so only the subclass's dirty flag drives
        // rebinding.
        super(_bindingComponent, _root, 0);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.imageView = imageView;
        this.anchorView = anchorView;
    }

    /**
     * Inflates item_image_with_draw_option with the default binding component; the parent supplies layout params and
     * takes the root only when attachToParent is true.
     */
    @NonNull
    public static PanelBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflated binding is cast to PanelBaseBinding, so whatever class the library builds
        // for this layout must extend it.
        return ViewDataBinding.<PanelBaseBinding>inflateInternal(inflater, R.layout.item_image_with_draw_option, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
