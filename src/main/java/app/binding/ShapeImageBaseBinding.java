/*
 * Abstract binding base that holds a ShapeableImageView and a title TextView, both set once in the
 * constructor. It registers 0 observable fields, and its DEFAULT_FLAGS is always 0.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeImageBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ShapeableImageView ivImage;
    public final TextView tvTitle;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ShapeImageBaseBinding(Object obj, View view, ShapeableImageView shapeableImageView, TextView textView) {
        super(obj, view, 0);
        this.ivImage = shapeableImageView;
        this.tvTitle = textView;
    }
}
