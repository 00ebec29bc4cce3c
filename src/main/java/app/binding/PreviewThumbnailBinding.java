/*
 * Abstract data-binding base holding two ImageViews with no observable fields: the first
 * constructor argument becomes leftImage and the second becomes rightImage.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewThumbnailBinding extends ViewDataBinding {
    public PreviewThumbnailBinding(Object _bindingComponent, View _root
        ,ImageView previewOne, ImageView previewTwo
    ) {
        super(_bindingComponent, _root, 0);
        this.leftImage = previewOne;
        this.rightImage = previewTwo;
    }
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    public static final int NO_ID = 0;
}
