/*
 * Base binding that keeps a root CardView and a background view in final fields, set once by a
 * subclass such as CategoryTileListBinding from its mapped slots, and passes zero observable
 * fields to the data binding base.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardSelectBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final androidx.cardview.widget.CardView cardRoot;
    @NonNull
    public final android.view.View backgroundView;
    public CardSelectBaseBinding(Object _bindingComponent, View _root
            , androidx.cardview.widget.CardView cardRoot
            , android.view.View backgroundView
    ) {
        super(_bindingComponent, _root, 0);
        this.cardRoot = cardRoot;
        this.backgroundView = backgroundView;
    }
}
