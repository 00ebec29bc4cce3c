/*
 * Base binding that exposes a title text view, a subtitle text view and an icon view as final
 * fields, stored exactly as a subclass passes them; it declares zero observable fields to the data
 * binding base, so no field listeners are set up.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.ImageView iconView;
    public TextBaseBinding(Object _bindingComponent, View _root
            , android.widget.TextView titleView
            , android.widget.TextView subtitleView
            , android.widget.ImageView iconView
    ) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }
}
