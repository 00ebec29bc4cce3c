/*
 * Abstract binding for item_album_explore_long that holds the root CardView, a ShapeableImageView
 * and a title TextView. These final fields are set once in the constructor, and callers reach the
 * views through them after inflate returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.ar.drawing.drawsketch.paint.R;

public abstract class CardImageBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final CardView cardRoot;
    public final ShapeableImageView ivImage;
    public final TextView tvTitle;

    static {
        // DEFAULT_FLAGS is always 0, because this static block is its only assignment.
        DEFAULT_FLAGS = 0;
    }

    public CardImageBaseBinding(Object obj, View view, CardView cardView, ShapeableImageView shapeableImageView, TextView textView) {
        // A local field count of 0 means ViewDataBinding tracks no observable fields for this
        // layout.
        super(obj, view, 0);
        this.cardRoot = cardView;
        this.ivImage = shapeableImageView;
        this.tvTitle = textView;
    }

    /**
     * Inflates item_album_explore_long with the default binding component; the parent supplies layout params and
     * takes the root only when attachToParent is true.
     */
    @NonNull
    public static CardImageBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.<CardImageBaseBinding>inflateInternal(inflater, R.layout.item_album_explore_long, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
