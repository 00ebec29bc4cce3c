/*
 * Gives the camera tracing screen one object that holds each of its views as a final field, so
 * screen code reaches them without id lookups. The static inflate hands the layout to the data
 * binding runtime, which builds the binding class for that layout and passes the found views into
 * the constructor here. The constructor only stores those views. Because this class is abstract
 * and declares no variables or observed fields, anything beyond these references, such as the
 * tinting of the two tagged views, lives in the subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.dr1_draw_sketch.shared.view.RotateScaleZoomTranslateImageView;
import com.google.android.material.slider.Slider;
import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * Base for the camera tracing screen (fragment_draw_sketch): the camera preview, the picture to
 * trace, the effect, opacity, camera, flash, lock and more-image panels, the guideline overlay and
 * the ad container. The constructor takes the views in the layout's id order.
 */
public abstract class DrawSketchBinding2 extends ViewDataBinding {
    /**
     * Typed as FrameLayout, so whatever view is placed in it is stacked inside this one box.
     */
    @NonNull
    public final FrameLayout adsContainer;

    @NonNull
    public final TextView btGoToCategory;

    @NonNull
    public final ConstraintLayout clImgGuildeline;

    /** The view tagged binding_1, tinted by the impl. */
    @NonNull
    public final ImageView tintTarget;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivCustom;

    /** The view tagged binding_2, tinted by the impl. */
    @NonNull
    public final TextView tintTarget2;

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final ImageView ivGuildlineContent;

    @NonNull
    public final ImageView ivHelp;

    /**
     * The picture being traced; its type is the app's own image view from the shared view package,
     * so any behaviour beyond a plain ImageView comes from that class, not from this binding.
     */
    @NonNull
    public final RotateScaleZoomTranslateImageView ivImage;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivMoreImage;

    @NonNull
    public final ImageView ivStartNPauseRecord;

    @NonNull
    public final LinearLayout llBtnGallery;

    @NonNull
    public final LinearLayout llCamera;

    @NonNull
    public final ConstraintLayout llCameraConfig;

    @NonNull
    public final ConstraintLayout llChooseImageGallery;

    @NonNull
    public final LinearLayout llCustom;

    @NonNull
    public final LinearLayout llCustomConfig;

    @NonNull
    public final LinearLayout llFlash;

    @NonNull
    public final LinearLayout llLock;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final ConstraintLayout llMoreImage;

    @NonNull
    public final LottieAnimationView lottieGuildeline;

    /**
     * CameraX preview surface; it shows no frames until a CameraX Preview use case is given this
     * view's surface provider.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rcvMoreImage;

    /**
     * Material Slider for opacity; its value range is not set in this class, so code reading
     * getValue must check the slider's own valueFrom and valueTo rather than assume a range.
     */
    @NonNull
    public final Slider slOpacity;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvCategoryTitle;

    @NonNull
    public final TextView tvCustom;

    @NonNull
    public final TextView tvFlash;

    /**
     * Despite the tv prefix this is an ImageView, so it takes drawables, not text.
     */
    @NonNull
    public final ImageView tvFlip;

    @NonNull
    public final TextView tvLock;

    @NonNull
    public final TextView tvMonochrome;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvOpacity;

    @NonNull
    public final TextView tvOriginal;

    /**
     * The binding keeps no timer or other state, so any text shown here is set by the code that
     * holds this binding.
     */
    @NonNull
    public final TextView tvTimeRecord;

    @NonNull
    public final TextView tvTransparent;

    /**
     * Assigns each argument to the field of the same name and does nothing else. Many parameters
     * share a type, such as the run of ImageViews and the run of TextViews, so two swapped
     * arguments still compile. The mistake only shows at run time, when the wrong view gets
     * changed, so keep the argument order in line with the field list.
     */
    public DrawSketchBinding2(Object bindingComponent, View root,
            FrameLayout adsContainer,
            TextView btGoToCategory,
            ConstraintLayout clImgGuildeline,
            ImageView tintTarget,
            ImageView ivCamera,
            ImageView ivCustom,
            TextView tintTarget2,
            ImageView ivFlash,
            ImageView ivGuildlineContent,
            ImageView ivHelp,
            RotateScaleZoomTranslateImageView ivImage,
            ImageView ivLock,
            ImageView ivMoreImage,
            ImageView ivStartNPauseRecord,
            LinearLayout llBtnGallery,
            LinearLayout llCamera,
            ConstraintLayout llCameraConfig,
            ConstraintLayout llChooseImageGallery,
            LinearLayout llCustom,
            LinearLayout llCustomConfig,
            LinearLayout llFlash,
            LinearLayout llLock,
            LinearLayout llMore,
            ConstraintLayout llMoreImage,
            LottieAnimationView lottieGuildeline,
            PreviewView previewView,
            ProgressBar progressBar,
            RecyclerView rcvMoreImage,
            Slider slOpacity,
            TextView tvCamera,
            TextView tvCategoryTitle,
            TextView tvCustom,
            TextView tvFlash,
            ImageView tvFlip,
            TextView tvLock,
            TextView tvMonochrome,
            TextView tvMore,
            TextView tvOpacity,
            TextView tvOriginal,
            TextView tvTimeRecord,
            TextView tvTransparent) {
        // Zero tells ViewDataBinding that this binding observes no local fields, so no change
        // listeners are registered for it.
        super(bindingComponent, root, 0);
        this.adsContainer = adsContainer;
        this.btGoToCategory = btGoToCategory;
        this.clImgGuildeline = clImgGuildeline;
        this.tintTarget = tintTarget;
        this.ivCamera = ivCamera;
        this.ivCustom = ivCustom;
        this.tintTarget2 = tintTarget2;
        this.ivFlash = ivFlash;
        this.ivGuildlineContent = ivGuildlineContent;
        this.ivHelp = ivHelp;
        this.ivImage = ivImage;
        this.ivLock = ivLock;
        this.ivMoreImage = ivMoreImage;
        this.ivStartNPauseRecord = ivStartNPauseRecord;
        this.llBtnGallery = llBtnGallery;
        this.llCamera = llCamera;
        this.llCameraConfig = llCameraConfig;
        this.llChooseImageGallery = llChooseImageGallery;
        this.llCustom = llCustom;
        this.llCustomConfig = llCustomConfig;
        this.llFlash = llFlash;
        this.llLock = llLock;
        this.llMore = llMore;
        this.llMoreImage = llMoreImage;
        this.lottieGuildeline = lottieGuildeline;
        this.previewView = previewView;
        this.progressBar = progressBar;
        this.rcvMoreImage = rcvMoreImage;
        this.slOpacity = slOpacity;
        this.tvCamera = tvCamera;
        this.tvCategoryTitle = tvCategoryTitle;
        this.tvCustom = tvCustom;
        this.tvFlash = tvFlash;
        this.tvFlip = tvFlip;
        this.tvLock = tvLock;
        this.tvMonochrome = tvMonochrome;
        this.tvMore = tvMore;
        this.tvOpacity = tvOpacity;
        this.tvOriginal = tvOriginal;
        this.tvTimeRecord = tvTimeRecord;
        this.tvTransparent = tvTransparent;
    }

    /**
     * Inflates fragment_draw_sketch with the default binding component; the parent supplies layout
     * params and takes the root only when attachToParent is true.
     */
    @NonNull
    public static DrawSketchBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflateInternal goes through DataBindingUtil, which creates the binding mapped to this
        // layout id and returns it as DrawSketchBinding2. getDefaultComponent passes whatever
        // component was set with DataBindingUtil.setDefaultComponent, or null if none was set.
        return ViewDataBinding.<DrawSketchBinding2>inflateInternal(inflater,
                R.layout.fragment_draw_sketch, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
