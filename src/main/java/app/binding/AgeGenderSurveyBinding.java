/*
 * Binds the age, gender and color-or-sketch survey layout. The public constructor collects 19
 * views with mapBindings, hands eleven of them to AgeGenderSurveyBindingBase, keeps the two gender
 * cards as fields and then marks the binding dirty. The dirty flags are guarded by the binding's
 * own lock: invalidateAll sets bit 0x1 and requests a rebind. executeBindings later reads and
 * clears the flags and, when that bit was set, passes gray_alpha80 to ViewTintHelper.setTint for
 * both cards. No variables or observable fields take part, so invalidateAll is the only thing that
 * triggers a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;
import app.util.ViewTintHelper;

public final class AgeGenderSurveyBinding extends AgeGenderSurveyBindingBase {

    /**
     * Maps layout view ids to their slots in the mapped array. Slots 0 to 2 (the root container
     * and the two cards) are absent here, so mapBindings finds them through their binding tags
     * instead of by id.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x1. It is read and written only under synchronized (this).
     */
    public long mDirtyFlags = -1L;
    public final CardView male;
    public final CardView female;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAgeSurvey, 3);
        sViewsWithIds.put(R.id.tv10, 4);
        sViewsWithIds.put(R.id.tv10_18, 5);
        sViewsWithIds.put(R.id.tv18, 6);
        sViewsWithIds.put(R.id.llGenderSurvey, 7);
        sViewsWithIds.put(R.id.tvMale, 8);
        sViewsWithIds.put(R.id.tvFemale, 9);
        sViewsWithIds.put(R.id.llColorSketchSurvey, 10);
        sViewsWithIds.put(R.id.ivColor, 11);
        sViewsWithIds.put(R.id.ivSelectBoxColor, 12);
        sViewsWithIds.put(R.id.tvColor, 13);
        sViewsWithIds.put(R.id.ivSketch, 14);
        sViewsWithIds.put(R.id.ivSelectBoxSketch, 15);
        sViewsWithIds.put(R.id.tvSketch, 16);
        sViewsWithIds.put(R.id.tvDone, 17);
        sViewsWithIds.put(R.id.ivBack, 18);
    }

    public AgeGenderSurveyBinding(View root, DataBindingComponent bindingComponent) {
        // 19 is the length of the mapped array, one slot for each index from 0 to 18 used below.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private AgeGenderSurveyBinding(View root, DataBindingComponent bindingComponent, Object[] mapped) {
        // Each index must match the view listed for it in sViewsWithIds; for example, slot 18 is
        // ivBack and slot 11 is ivColor. Changing the map without changing this call would wire or
        // cast the wrong view.
        super(bindingComponent, root, (ImageView) mapped[18], (ImageView) mapped[11], (ImageView) mapped[12],
                (ImageView) mapped[15], (ImageView) mapped[14], (TextView) mapped[4], (TextView) mapped[5],
                (TextView) mapped[6], (TextView) mapped[17], (TextView) mapped[9], (TextView) mapped[8]);
        // These layouts and texts are kept only as locals, so the binding exposes no field for
        // them.
        LinearLayout llAgeSurvey = (LinearLayout) mapped[3];
        LinearLayout llColorSketchSurvey = (LinearLayout) mapped[10];
        LinearLayout llGenderSurvey = (LinearLayout) mapped[7];
        TextView tvColor = (TextView) mapped[13];
        TextView tvSketch = (TextView) mapped[16];

        RelativeLayout container = (RelativeLayout) mapped[0];
        // Clears the binding tag that mapBindings used to find this view; the cards get the same
        // treatment below.
        container.setTag(null);
        this.male = (CardView) mapped[1];
        this.male.setTag(null);
        this.female = (CardView) mapped[2];
        this.female.setTag(null);

        // Links the root view to this binding so DataBindingUtil can find the binding from the
        // view.
        setRootTag(root);

        // Comes last, after male and female are assigned, because the rebind it requests tints
        // both of them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag executeBindings checks.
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
        // Returns true for any id without storing the variable.
        boolean value = true;
        return value;
    }

    @Override
    public final boolean onFieldChange(int id, Object observable, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so an invalidateAll that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // TINT COLOR
        int colorBase = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            // This is a color resource id, not a resolved color value.
            colorBase = R.color.gray_alpha80;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // With flags 0x1 each card gets setTint(card, true, gray_alpha80); with flags 0
            // neither card is touched.
            ViewTintHelper.setTint(male, true, colorBase);
            ViewTintHelper.setTint(female, true, colorBase);

        }
    }
}
