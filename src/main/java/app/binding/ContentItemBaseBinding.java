/*
 * Abstract data-binding base for an item with an image, a tips LinearLayout and a content
 * TextView. A subclass such as ContentItemBinding finds these views and passes them up, and this
 * class only stores them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout tipsLayout;

    @NonNull
    public final TextView contentText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ContentItemBaseBinding(Object bindingComponent, View root, ImageView image, LinearLayout tipsLayout,
                                  TextView contentText) {
        // Zero local fields: nothing in this binding is observed for changes.
        super(bindingComponent, root, 0);
        this.image = image;
        this.tipsLayout = tipsLayout;
        this.contentText = contentText;
    }
}
