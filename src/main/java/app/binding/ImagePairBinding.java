package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for two images shown together. No fields are observed, hence the 0 passed up.
 */
public abstract class ImagePairBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ImageView imageViewFirst;

  public final ImageView imageViewSecond;

  public ImagePairBinding(Object _bindingComponent, View _root,
      ImageView imageViewFirst, ImageView imageViewSecond) {
    super(_bindingComponent, _root, 0);
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
  }
}
