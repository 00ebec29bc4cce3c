/*
 * Concrete binding for the paper-drawing layout. mapBindings collects 21 views into an array;
 * sixteen are passed in order to ImageSelectBinding's constructor and the rest stay local. The
 * constructor clears the binding tags on iconA, iconB and the root LinearLayout, links the root
 * and then invalidates, which sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * the flags under the lock and, when bit 0x1 was set, passes gray_alpha80 to
 * ViewTintHelper.setTint for iconA and iconB. No variables or observable fields are handled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dr1_draw_sketch.shared.view.RotateScaleZoomTranslateImageView;
import com.norletor.ar.drawing.drawsketch.paint.R;
import app.util.ViewTintHelper;

public final class ImageSelectBindingImpl extends ImageSelectBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFlip, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.ivHelp, 5);
        sViewsWithIds.put(R.id.llMoreImage, 6);
        sViewsWithIds.put(R.id.tvCategoryTitle, 7);
        sViewsWithIds.put(R.id.btGoToCategory, 8);
        sViewsWithIds.put(R.id.rcvMoreImage, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.llChooseImageGallery, 11);

        sViewsWithIds.put(R.id.tvGalleryTitle, 12);
        sViewsWithIds.put(R.id.ll_btn_gallery, 13);
        sViewsWithIds.put(R.id.ll_tool, 14);
        sViewsWithIds.put(R.id.ivAddImage, 15);
        sViewsWithIds.put(R.id.ivColor, 16);
        sViewsWithIds.put(R.id.ivTransparent, 17);
        sViewsWithIds.put(R.id.ivLightScreen, 18);
        sViewsWithIds.put(R.id.ivLock, 19);

        sViewsWithIds.put(R.id.adsContainer, 20);
    }

    // BIND DATA
    public long mDirtyFlags = -1L;

    public ImageSelectBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 21 is the length of the mapped array, covering indices 0 to 20.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private ImageSelectBindingImpl(View root, DataBindingComponent bindingComponent, Object[] mapped) {
        // The argument order follows ImageSelectBinding's parameters, so each slot must line up:
        // mapped[1] becomes iconA, mapped[2] iconB, mapped[3] tvFlip and mapped[4] ivImage. A slot
        // that points at the wrong view type fails here with ClassCastException.
        super(bindingComponent, root, (FrameLayout) mapped[20], (TextView) mapped[8], (ImageView) mapped[15],
                (ImageView) mapped[1], (ImageView) mapped[16], (ImageView) mapped[2], (ImageView) mapped[5],
                (RotateScaleZoomTranslateImageView) mapped[4], (ImageView) mapped[18], (ImageView) mapped[19],
                (ImageView) mapped[17], (LinearLayout) mapped[13], (ConstraintLayout) mapped[11],
                (ConstraintLayout) mapped[6], (RecyclerView) mapped[9], (ImageView) mapped[3]);

        // These views are cast but not stored; the progress bar, the two titles and the tool row
        // have no field on this binding.
        final LinearLayout llTool = (LinearLayout) mapped[14];
        final ProgressBar progressBar = (ProgressBar) mapped[10];
        final TextView tvCategoryTitle = (TextView) mapped[7];
        final TextView tvGalleryTitle = (TextView) mapped[12];
        final LinearLayout llContent = (LinearLayout) mapped[0];

        // Clears the binding tags of the three tagged views now that mapBindings has found them.
        this.iconA.setTag(null);
        this.iconB.setTag(null);
        llContent.setTag(null);

        setRootTag(root);

        // Invalidates last, once iconA and iconB are set, since executeBindings tints them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object variable) {
        // Returns true for every id without storing anything.
        boolean value = true;
        return value;
    }

    @Override
    public final boolean onFieldChange(int id, Object observable, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so bits set by a concurrent
            // invalidateAll are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // TINT COLOR
        int colorBase = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            colorBase = R.color.gray_alpha80;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // For flags 0x1 both icons get (icon, true, gray_alpha80); with flags 0 neither is
            // touched.
            ViewTintHelper.setTint(iconA, true, colorBase);
            ViewTintHelper.setTint(iconB, true, colorBase);
        }

    }
}
