/*
 * Abstract data-binding base for fragment_premium that stores two ImageViews, a LinearLayout and a
 * VideoView given by a subclass. A static inflate builds the binding through inflateInternal with
 * the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

public abstract class VideoBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final ImageView secondaryImage;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Held as passed in; this class does not start, stop or configure anything on it.
     */
    @NonNull
    public final VideoView videoView;

    static {
        DEFAULT_VALUE = 0;
    }

    public VideoBaseBinding(final Object bindingComponent, final View root, final ImageView primaryImage,
                            final ImageView secondaryImage, final LinearLayout contentLayout,
                            final VideoView videoView) {
        // Zero observable local fields, so nothing in this binding is watched for changes.
        super(bindingComponent, root, 0);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.contentLayout = contentLayout;
        this.videoView = videoView;
    }

    /**
     * Inflates fragment_premium with the default binding component; the parent supplies layout params and
     * takes the root only when attachToParent is true.
     */
    @NonNull
    public static VideoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The object returned is the binding the data-binding framework creates for
        // fragment_premium, typed as this base class.
        return ViewDataBinding.<VideoBaseBinding>inflateInternal(inflater, R.layout.fragment_premium, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
