/*
 * Abstract data-binding base that stores a CardView and an overlay View, which a subclass locates
 * in its root and passes to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final View overlayView;

    static {
        DEFAULT_VALUE = 0;
    }

    public CardBaseBinding(final Object bindingComponent, final View root, final CardView cardView,
                           final View overlayView) {
        // Zero observable local fields, so no field change listeners are registered for this
        // binding.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.overlayView = overlayView;
    }
}
