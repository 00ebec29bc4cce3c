/*
 * Holds typed references to nine views of a capture result layout and offers a static inflate for
 * layout item_image_with_success. A subclass such as CaptureBinding looks the views up by slot and
 * passes them to the constructor, which stores each one in a final field. Callers then reach the
 * views through those fields. The base declares no observable fields, so all dirty-flag and rebind
 * logic lives in the subclass.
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

public abstract class CaptureBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ImageView drawIcon;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageView1;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageView2;
    @NonNull
    public final android.widget.ImageView facebookIcon;
    @NonNull
    public final android.widget.ImageView instagramIcon;
    @NonNull
    public final android.widget.ImageView tiktokIcon;
    @NonNull
    public final android.widget.ImageView whatsappIcon;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    /**
     * Each argument is stored exactly as given. The NonNull annotations are not enforced at
     * runtime, so a null slot from a subclass would only show up later, as a NullPointerException
     * when that field is used.
     */
    public CaptureBaseBinding(Object _bindingComponent, View _root
            , android.widget.LinearLayout container
            , android.widget.ImageView drawIcon
            , com.google.android.material.imageview.ShapeableImageView imageView1
            , com.google.android.material.imageview.ShapeableImageView imageView2
            , android.widget.ImageView facebookIcon
            , android.widget.ImageView instagramIcon
            , android.widget.ImageView tiktokIcon
            , android.widget.ImageView whatsappIcon
            , android.widget.LinearLayout emptyLayout
    ) {
        // The 0 is the number of observable fields handed to the data binding base. None are
        // declared, so the base sets up no field listeners for this binding.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.drawIcon = drawIcon;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.facebookIcon = facebookIcon;
        this.instagramIcon = instagramIcon;
        this.tiktokIcon = tiktokIcon;
        this.whatsappIcon = whatsappIcon;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Inflates item_image_with_success with the default binding component; the parent supplies layout params and
     * takes the root only when attachToParent is true.
     */
    @NonNull
    public static CaptureBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The type argument only casts the result. The binding the library creates for this layout
        // must therefore be a CaptureBaseBinding, or the cast fails at runtime.
        return ViewDataBinding.<CaptureBaseBinding>inflateInternal(inflater, R.layout.item_image_with_success, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
