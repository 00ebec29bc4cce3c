/*
 * Abstract binding for a card with a main image and a favourite marker. Subclasses map the views
 * and pass them in. The static inflate builds item_image_explore_long with the default binding
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

public abstract class ImageCardBaseBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  /**
   * In FavoriteItemBinding this is the root view and the one its rebind tints.
   */
  public final CardView cardView;

  public final ImageView imageView;

  public final ImageView favoriteView;

  public ImageCardBaseBinding(Object _bindingComponent, View _root,
      CardView cardView, ImageView imageView, ImageView favoriteView) {
    // Zero observable local fields, matching LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.imageView = imageView;
    this.favoriteView = favoriteView;
  }

  /**
   * Inflates item_image_explore_long with the default binding component; the parent supplies layout params and
   * takes the root only when attachToParent is true.
   */
  @NonNull
  public static ImageCardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
          boolean attachToParent) {
    // Returns whatever binding the library maps to this layout, typed as this base class. The
    // parent and attach flag are passed through unchanged.
    return ViewDataBinding.<ImageCardBaseBinding>inflateInternal(inflater, R.layout.item_image_explore_long, parent, attachToParent,
            DataBindingUtil.getDefaultComponent());
  }
}
