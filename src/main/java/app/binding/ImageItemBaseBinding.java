/*
 * Abstract binding base that holds a thumbnail ImageView, a favourite ImageView and a download
 * TextView as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public final ImageView ivThumbnail;
    public final TextView tvDownload;
    public final ImageView ivFavorite;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The parameter order differs from ViewDataBinding's: the component comes last here but is
     * passed first to super, along with 0 observable fields.
     */
    public ImageItemBaseBinding(View view, ImageView ivThumbnail, ImageView ivFavorite, TextView tvDownload, Object dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.ivThumbnail = ivThumbnail;
        this.tvDownload = tvDownload;
        this.ivFavorite = ivFavorite;
    }
}
