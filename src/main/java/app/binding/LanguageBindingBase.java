package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the four views of one language row; bindingVersion is set once to 0.
 */
public abstract class LanguageBindingBase extends ViewDataBinding {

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
        // Zero observable local fields, so the subclass's onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);

        this.flagIcon = flagIcon;
        this.languageRow = languageRow;
        this.languageRadio = languageRadio;
        this.languageName = languageName;
    }
}
