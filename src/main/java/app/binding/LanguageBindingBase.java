/*
 * Holds the four views of an item_language row and inflates that layout through the data binding
 * library with the default binding component. The views are assigned once in the constructor. Its
 * local field count of 0 means no observable fields are tracked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

public abstract class LanguageBindingBase extends ViewDataBinding {

    /**
     * Always 0, set once in the static block.
     */
    public static final int bindingVersion;
    @NonNull
    public final ImageView flagIcon;
    @NonNull
    public final LinearLayout languageRow;
    @NonNull
    public final RadioButton languageRadio;
    @NonNull
    public final TextView languageName;

    static {
        bindingVersion = 0;
    }

    public LanguageBindingBase(Object bindingComponent, View root, ImageView flagIcon,
                               LinearLayout languageRow, RadioButton languageRadio,
                               TextView languageName) {
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0);

        // Each view is stored as passed, in the order the subclass supplies them.
        this.flagIcon = flagIcon;
        this.languageRow = languageRow;
        this.languageRadio = languageRadio;
        this.languageName = languageName;
    }

    /**
     * Inflates item_language with the default binding component; the parent supplies layout params and
     * takes the root only when attachToParent is true.
     */
    @NonNull
    public static LanguageBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The type argument fixes only the static return type; the object returned is the binding
        // the library builds for item_language.
        return ViewDataBinding.<LanguageBindingBase>inflateInternal(inflater, R.layout.item_language, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
