package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base holding a card root with its shaped image and title, all set once in the constructor.
 */
public abstract class CardImageBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final CardView cardRoot;
    public final ShapeableImageView ivImage;
    public final TextView tvTitle;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CardImageBaseBinding(Object obj, View view, CardView cardView, ShapeableImageView shapeableImageView, TextView textView) {
        // The 0 means no observable fields are tracked.
        super(obj, view, 0);
        this.cardRoot = cardView;
        this.ivImage = shapeableImageView;
        this.tvTitle = textView;
    }
}
