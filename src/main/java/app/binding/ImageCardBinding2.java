/*
 * Concrete binding for an image card. Its root CardView is kept in its own cardRoot field, while
 * the thumbnail, favourite icon and download text go to ImageItemBaseBinding. Construction
 * collects four slots, clears the root's tag and invalidates. executeBindings then passes
 * gray_alpha80 to ViewTintHelper.applyTint for cardRoot.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class ImageCardBinding2 extends ImageItemBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final CardView cardRoot;

    static {
        // Only slots 1 to 3 are mapped by view ID; the root in slot 0 is found by its binding tag.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvImage, 1);
        sparseIntArray.put(R.id.ivFavorite, 2);
        sparseIntArray.put(R.id.tvDownload, 3);
    }

    public ImageCardBinding2(View view, DataBindingComponent dataBindingComponent) {
        // A count of 4 covers slot indexes 0 to 3.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ImageCardBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The base constructor takes the view first and the component last. Slot 1, from
        // R.id.tvImage, becomes ivThumbnail, slot 2 becomes ivFavorite and slot 3 becomes
        // tvDownload.
        super(view, (ImageView) objArr[1], (ImageView) objArr[2], (TextView) objArr[3], dataBindingComponent);
        this.dirtyFlags = -1;
        CardView cardView = (CardView) objArr[0];
        this.cardRoot = cardView;
        cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            // Snapshot and reset under the lock invalidateAll also takes.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            i = R.color.gray_alpha80;
        } else {
            i = 0;
        }
        // After invalidateAll j is 1 and the card is tinted once; a later pass with j of 0 skips
        // it.
        if ((j & 1) != 0) {
            ViewTintHelper.applyTint(this.cardRoot, Boolean.TRUE, i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // No observable fields are registered, so this is always false.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id without storing the value.
        return true;
    }
}
