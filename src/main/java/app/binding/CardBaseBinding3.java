/*
 * Abstract binding base that keeps only the root CardView of its layout as cardRoot and registers
 * 0 observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBaseBinding3 extends ViewDataBinding {
    public final CardView cardRoot;

    public CardBaseBinding3(Object obj, View view, CardView cardView, ImageView firstImageView, ImageView secondImageView) {
        super(obj, view, 0);
        this.cardRoot = cardView;
    }
}
