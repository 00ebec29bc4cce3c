package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * Base for the content-editing screen, holding the views that subclasses tint or read.
 */
public abstract class EditContentBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout frame;
    public final ConstraintLayout btSketch;
    public final AppCompatEditText editText;
    public final ImageView helpIcon;
    public final LinearLayout tipsLayout;
    public final View shineView;
    public final TextView promptText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The root parameter goes to ViewDataBinding and is what getRoot returns. root2 is the inner
     * ConstraintLayout of the sketch button, stored in btSketch.
     */
    public EditContentBaseBinding(
            Object bindingComponent,
            View root,
            FrameLayout frame,
            ConstraintLayout root2,
            AppCompatEditText editText,
            ImageView helpIcon,
            LinearLayout tipsLayout,
            View shineView,
            TextView promptText) {
        super(bindingComponent, root, 0);
        this.frame = frame;
        this.btSketch = root2;
        this.editText = editText;
        this.helpIcon = helpIcon;
        this.tipsLayout = tipsLayout;
        this.shineView = shineView;
        this.promptText = promptText;
    }

    /**
     * Inflates fragment_ai_generate with the default binding component; the parent supplies layout params and
     * takes the root only when attachToParent is true.
     */
    @NonNull
    public static EditContentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.<EditContentBaseBinding>inflateInternal(inflater, R.layout.fragment_ai_generate, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
