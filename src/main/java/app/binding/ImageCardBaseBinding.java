package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a card with an image and a favorite marker. It observes no fields, hence the 0 passed
 * up.
 */
public abstract class ImageCardBaseBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT = 0;

  public final CardView cardView;

  public final ImageView imageView;

  public final ImageView favoriteView;

  public ImageCardBaseBinding(Object _bindingComponent, View _root,
      CardView cardView, ImageView imageView, ImageView favoriteView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.imageView = imageView;
    this.favoriteView = favoriteView;
  }
}
