/*
 * Concrete binding for a layout with an ads FrameLayout and a survey prompt. It maps nine slots,
 * passes slots 2 and 1 to FrameListBindingBase, clears the tags and invalidates. executeBindings
 * then passes gray_alpha80 to ViewTintHelper.applyTint for the inherited container field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.norletor.ar.drawing.drawsketch.paint.R;

import app.util.ViewTintHelper;

public final class SurveyBinding extends FrameListBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // View IDs fill slots 2 to 8. The LinearLayout root in slot 0 and the LinearLayout in slot
        // 1 are found by their binding tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.adsContainer, 2);
        sparseIntArray.put(R.id.clSurvey, 3);
        sparseIntArray.put(R.id.tvContentSurvey, 4);
        sparseIntArray.put(R.id.tvStartSurvey, 5);
        sparseIntArray.put(R.id.ivSurvey, 6);
        sparseIntArray.put(R.id.ivCloseSurvey, 7);
        sparseIntArray.put(R.id.llAction, 8);
    }

    public SurveyBinding(View view, DataBindingComponent dataBindingComponent) {
        // A count of 9 covers slot indexes 0 to 8.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    private SurveyBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2, the adsContainer FrameLayout, and slot 1, a LinearLayout, are passed in the
        // order the base constructor expects.
        super(dataBindingComponent, view, (FrameLayout) objArr[2], (LinearLayout) objArr[1]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            // Snapshot and reset under the lock invalidateAll also takes, so no invalidation is
            // dropped.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((j & 1) != 0) {
            i = R.color.gray_alpha80;
        } else {
            i = 0;
        }
        // There is a single flag: a value of 1 after invalidateAll tints the container once, and 0
        // skips the call.
        if ((j & 1) != 0) {
            ViewTintHelper.applyTint(this.container, Boolean.TRUE, i);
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
        // No observed fields, so this is always false.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id without storing the value.
        return true;
    }
}
