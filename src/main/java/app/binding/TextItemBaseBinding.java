/*
 * Abstract binding base that exposes one final TextView and registers 0 observable fields;
 * StatusTextBinding in this package builds on it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final TextView textView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public TextItemBaseBinding(Object dataBindingComponent, View view, TextView textView) {
        super(dataBindingComponent, view, 0);
        this.textView = textView;
    }
}
