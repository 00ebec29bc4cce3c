/*
 * Abstract binding for a layout with two ImageViews, first and second, stored as final fields. Its
 * static inflate builds item_image_explore_mid with the default binding component and returns the
 * binding the library maps to it, typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

public abstract class ImagePairBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ImageView imageViewFirst;

  public final ImageView imageViewSecond;

  public ImagePairBinding(Object _bindingComponent, View _root,
      ImageView imageViewFirst, ImageView imageViewSecond) {
    // 0 local fields, so nothing is observed.
    super(_bindingComponent, _root, 0);
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
  }

  /**
   * Inflates item_image_explore_mid with the default binding component; the parent supplies layout params and
   * takes the root only when attachToParent is true.
   */
  @NonNull
  public static ImagePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
          boolean attachToParent) {
    // The default component comes from DataBindingUtil, so any component set there also applies to
    // this inflate.
    return ViewDataBinding.<ImagePairBinding>inflateInternal(inflater, R.layout.item_image_explore_mid, parent, attachToParent,
            DataBindingUtil.getDefaultComponent());
  }
}
