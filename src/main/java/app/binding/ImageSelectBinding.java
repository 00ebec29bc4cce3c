/*
 * Declares the views of the fragment_draw_paper screen as fields and provides inflate, which asks
 * the data binding library to inflate that layout with the default component. Sixteen views arrive
 * through the constructor, in the same order as its parameters. Four more (ivCloseMoreImage,
 * ivResetMode, ivShowCanvas, ivHideCanvas) are looked up with findViewById on the root during
 * construction. The constructor passes a local field count of 0, so the binding observes no
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dr1_draw_sketch.shared.view.RotateScaleZoomTranslateImageView;
import com.norletor.ar.drawing.drawsketch.paint.R;

public abstract class ImageSelectBinding extends ViewDataBinding {

    /**
     * Always 0, set once in the static block.
     */
    public static final int bindingVersion;
    @NonNull
    public final FrameLayout adsContainer;
    @NonNull
    public final TextView btGoToCategory;
    @NonNull
    public final ImageView ivAddImage;
    @NonNull
    public final ImageView iconA;
    @NonNull
    public final ImageView ivColor;
    @NonNull
    public final ImageView iconB;
    @NonNull
    public final ImageView ivHelp;
    @NonNull
    public final RotateScaleZoomTranslateImageView ivImage;
    @NonNull
    public final ImageView ivLightScreen;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivTransparent;
    @NonNull
    public final LinearLayout llBtnGallery;
    @NonNull
    public final ConstraintLayout llChooseImageGallery;
    @NonNull
    public final ConstraintLayout llMoreImage;
    @NonNull
    public final RecyclerView rcvMoreImage;
    @NonNull
    public final ImageView tvFlip;

    /** Paper-screen controls the fragment looks up by id: close the more-images panel, reset the mode, show and hide the picture. */
    public final ImageView ivCloseMoreImage, ivResetMode, ivShowCanvas, ivHideCanvas;

    static {
        bindingVersion = 0;
    }

    public ImageSelectBinding(Object bindingComponent, View root,
                              FrameLayout adsContainer, TextView btGoToCategory,
                              ImageView ivAddImage, ImageView iconA,
                              ImageView ivColor, ImageView iconB, ImageView ivHelp,
                              RotateScaleZoomTranslateImageView ivImage,
                              ImageView ivLightScreen, ImageView ivLock, ImageView ivTransparent,
                              LinearLayout llBtnGallery, ConstraintLayout llChooseImageGallery,
                              ConstraintLayout llMoreImage, RecyclerView rcvMoreImage,
                              ImageView tvFlip) {
        // A local field count of 0 means nothing here is observed.
        super(bindingComponent, root, 0);

        // All sixteen views are stored as given; each must already be the view its parameter
        // names.
        this.adsContainer = adsContainer;
        this.btGoToCategory = btGoToCategory;
        this.ivAddImage = ivAddImage;
        this.iconA = iconA;
        this.ivColor = ivColor;
        this.iconB = iconB;
        this.ivHelp = ivHelp;
        this.ivImage = ivImage;
        this.ivLightScreen = ivLightScreen;
        this.ivLock = ivLock;
        this.ivTransparent = ivTransparent;
        this.llBtnGallery = llBtnGallery;
        this.llChooseImageGallery = llChooseImageGallery;
        this.llMoreImage = llMoreImage;
        this.rcvMoreImage = rcvMoreImage;
        this.tvFlip = tvFlip;
        // findViewById returns null when the inflated root has no view with the id, so these four
        // fields can be null, unlike the fields marked @NonNull.
        this.ivCloseMoreImage = root.findViewById(R.id.ivCloseMoreImage);
        this.ivResetMode = root.findViewById(R.id.ivResetMode);
        this.ivShowCanvas = root.findViewById(R.id.ivShowCanvas);
        this.ivHideCanvas = root.findViewById(R.id.ivHideCanvas);
    }

    /**
     * Inflates fragment_draw_paper with the default binding component; the parent supplies layout params and
     * takes the root only when attachToParent is true.
     */
    @NonNull
    public static ImageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The type argument fixes only the static return type; the object returned is whatever
        // binding the library builds for fragment_draw_paper.
        return ViewDataBinding.<ImageSelectBinding>inflateInternal(inflater, R.layout.fragment_draw_paper, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
