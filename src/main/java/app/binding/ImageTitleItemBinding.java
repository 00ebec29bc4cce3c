/*
 * Abstract binding that holds an image and a title TextView. Unlike the other bindings here, its
 * constructor takes the root first and the binding component last.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleItemBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ImageView imageView;

  public final TextView titleText;

  public ImageTitleItemBinding(View _root, ImageView imageView, TextView titleText,
      Object _bindingComponent) {
    // Reorders its arguments into the base constructor's order and passes 0 local fields.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.titleText = titleText;
  }
}
