/*
 * Binds the capture result layout. The public constructor has the data binding library walk the
 * root view into a 14-slot array, with idViews placing each view found by id; the private
 * constructor then casts those slots into the base fields. No variables or observable fields
 * exist, so a rebind only resets the dirty flag. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock: invalidateAll sets bit 0 and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether any bit is still
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.norletor.ar.drawing.drawsketch.paint.R;

public final class CaptureBinding extends CaptureBaseBinding {

    public CaptureBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Fourteen is the highest slot in idViews (13) plus one, because slot 0 holds the root. A
        // smaller count would leave no room for ivMoreApp.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, idViews));
    }

    /**
     * Also by slot: tiktokIcon is ivTiktok (9), whatsappIcon is ivWhatsapp (12) and emptyLayout is
     * ll_empty_capture (4). cvImage, ivDownload, tvCapture and tvShare get no field.
     */
    private CaptureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields map by slot, not by name. drawIcon is ivMoreApp, facebookIcon is ivFacebook,
        // instagramIcon is ivInstagram, container is btnCapture, imageView1 is ivImage and
        // imageView2 is ivImageCapture.
        super(bindingComponent, root
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[13]
                , (ShapeableImageView) bindings[3]
                , (ShapeableImageView) bindings[2]
                , (ImageView) bindings[11]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[4]
        );
        // Type checks for bound views that have no field
        ConstraintLayout cvImage = (ConstraintLayout) bindings[1];
        // If the layout has a different view type here, ClassCastException is thrown during
        // construction rather than later when the view is used.
        ImageView ivDownload = (ImageView) bindings[5];
        TextView tvCapture = (TextView) bindings[6];
        TextView tvShare = (TextView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Runs after the root's layout tag is cleared, so the root's tag now holds this binding,
        // which is the tag the library's binding lookups read.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones right after the super
        // call. This call narrows it to 0x1 and schedules the first rebind.
        invalidateAll();
    }
    public static final SparseIntArray idViews;

    static {
        idViews = new android.util.SparseIntArray();
        idViews.put(R.id.cvImage, 1);
        idViews.put(R.id.ivImageCapture, 2);
        idViews.put(R.id.ivImage, 3);
        idViews.put(R.id.ll_empty_capture, 4);
        idViews.put(R.id.ivDownload, 5);
        idViews.put(R.id.tvCapture, 6);
        idViews.put(R.id.btnCapture, 7);
        idViews.put(R.id.tvShare, 8);
        idViews.put(R.id.ivTiktok, 9);
        idViews.put(R.id.ivInstagram, 10);
        idViews.put(R.id.ivFacebook, 11);
        idViews.put(R.id.ivWhatsapp, 12);
        idViews.put(R.id.ivMoreApp, 13);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the flags. After this, hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so the lock covers only the flag write and
        // not the rebind request.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending: for example 0x1 after invalidateAll, or all ones
            // before it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
