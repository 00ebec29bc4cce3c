/*
 * Concrete binding for a screen layout with 45 view slots. The slots include a camera PreviewView,
 * a transformable image view, an opacity Slider, a RecyclerView, a Lottie animation and an
 * adsContainer. Construction maps every slot, hands the views to DrawSketchBinding2 in that
 * constructor's parameter order, clears the collected tags and invalidates. The following
 * executeBindings passes gray_alpha80 to ViewTintHelper.applyTint for tintTarget and tintTarget2.
 * No variables or observable fields are bound, so the tint is applied again only after another
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.dr1_draw_sketch.shared.view.RotateScaleZoomTranslateImageView;
import com.google.android.material.slider.Slider;
import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class DrawSketchBinding3 extends DrawSketchBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Maps view IDs to binding slots 3 through 44. Slots 0 to 2 are not listed, so mapBindings
        // finds the root and the two other bound views through their binding tags. Each slot
        // number here must match the index used in the constructor's casts.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.previewView, 3);
        sparseIntArray.put(R.id.ivImage, 4);
        sparseIntArray.put(R.id.ivHelp, 5);
        sparseIntArray.put(R.id.llCustomConfig, 6);
        sparseIntArray.put(R.id.tvOriginal, 7);
        sparseIntArray.put(R.id.tvMonochrome, 8);
        sparseIntArray.put(R.id.tvTransparent, 9);
        sparseIntArray.put(R.id.slOpacity, 10);
        sparseIntArray.put(R.id.tvOpacity, 11);
        sparseIntArray.put(R.id.llCameraConfig, 12);
        sparseIntArray.put(R.id.ivStartNPauseRecord, 13);
        sparseIntArray.put(R.id.tvTimeRecord, 14);
        sparseIntArray.put(R.id.llMoreImage, 15);
        sparseIntArray.put(R.id.tvCategoryTitle, 16);
        sparseIntArray.put(R.id.btGoToCategory, 17);
        sparseIntArray.put(R.id.rcvMoreImage, 18);
        sparseIntArray.put(R.id.progressBar, 19);
        sparseIntArray.put(R.id.llChooseImageGallery, 20);
        sparseIntArray.put(R.id.tvGalleryTitle, 21);
        sparseIntArray.put(R.id.ll_btn_gallery, 22);
        sparseIntArray.put(R.id.llController, 23);
        sparseIntArray.put(R.id.llCustom, 24);
        sparseIntArray.put(R.id.ivCustom, 25);
        sparseIntArray.put(R.id.tvCustom, 26);
        sparseIntArray.put(R.id.llCamera, 27);
        sparseIntArray.put(R.id.ivCamera, 28);
        sparseIntArray.put(R.id.tvCamera, 29);
        sparseIntArray.put(R.id.llFlash, 30);
        sparseIntArray.put(R.id.ivFlash, 31);
        sparseIntArray.put(R.id.tvFlash, 32);
        sparseIntArray.put(R.id.llLock, 33);
        sparseIntArray.put(R.id.ivLock, 34);
        sparseIntArray.put(R.id.tvLock, 35);
        sparseIntArray.put(R.id.llMore, 36);
        sparseIntArray.put(R.id.ivMoreImage, 37);
        sparseIntArray.put(R.id.tvMore, 38);
        sparseIntArray.put(R.id.cl_img_guildeline, 39);
        sparseIntArray.put(R.id.iv_guildline_content, 40);
        sparseIntArray.put(R.id.lottie_guildeline, 41);
        sparseIntArray.put(R.id.topAppBar, 42);
        sparseIntArray.put(R.id.tvFlip, 43);
        sparseIntArray.put(R.id.adsContainer, 44);
    }

    public DrawSketchBinding3(View view, DataBindingComponent dataBindingComponent) {
        // 45 is one more than the highest slot, 44, so the returned array covers indexes 0 to 44.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 45, null, sViewsWithIds));
    }

    private DrawSketchBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The cast order must follow DrawSketchBinding2's parameter order exactly. Moving an index
        // either puts a view in the wrong field or throws ClassCastException when the types
        // differ; for example, slot 44 must be the FrameLayout passed first.
        super(dataBindingComponent, view, (FrameLayout) objArr[44], (TextView) objArr[17], (ConstraintLayout) objArr[39], (ImageView) objArr[1], (ImageView) objArr[28], (ImageView) objArr[25], (TextView) objArr[2], (ImageView) objArr[31], (ImageView) objArr[40], (ImageView) objArr[5], (RotateScaleZoomTranslateImageView) objArr[4], (ImageView) objArr[34], (ImageView) objArr[37], (ImageView) objArr[13], (LinearLayout) objArr[22], (LinearLayout) objArr[27], (ConstraintLayout) objArr[12], (ConstraintLayout) objArr[20], (LinearLayout) objArr[24], (LinearLayout) objArr[6], (LinearLayout) objArr[30], (LinearLayout) objArr[33], (LinearLayout) objArr[36], (ConstraintLayout) objArr[15], (LottieAnimationView) objArr[41], (PreviewView) objArr[3], (ProgressBar) objArr[19], (RecyclerView) objArr[18], (Slider) objArr[10], (TextView) objArr[29], (TextView) objArr[16], (TextView) objArr[26], (TextView) objArr[32], (ImageView) objArr[43], (TextView) objArr[35], (TextView) objArr[8], (TextView) objArr[38], (TextView) objArr[11], (TextView) objArr[7], (TextView) objArr[14], (TextView) objArr[9]);
        this.dirtyFlags = -1;
        // Clears the tags that mapBindings read, first on the two tagged views and then on the
        // root in slot 0.
        this.tintTarget.setTag(null);
        this.tintTarget2.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            // Reads and resets the flags under the lock invalidateAll also takes, so an
            // invalidation that arrives during tinting stays pending.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            i = R.color.gray_alpha80;
        } else {
            i = 0;
        }
        // Only bit 1 exists: j is 1 after invalidateAll and both targets get the same colour
        // resource, while a j of 0 skips both calls.
        if ((j & 1) != 0) {
            ViewTintHelper.applyTint(this.tintTarget, Boolean.TRUE, i);
            ViewTintHelper.applyTint(this.tintTarget2, Boolean.TRUE, i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so nothing is ever reported as changed.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts every id and returns true without storing the value.
        return true;
    }
}
