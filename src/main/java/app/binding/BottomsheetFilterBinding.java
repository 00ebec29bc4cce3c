/*
 * Filter sheet binding. A subclass passes the views in the layout's id order, and the constructor
 * stores the check boxes, radio buttons and progress chips under the names the sheet's observers
 * read. inflate builds the layout through data binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * Base for the filter bottom sheet (bottomsheet_filter): the three sample types with their check
 * boxes, the four progress chips, the time and difficulty radio buttons, cancel and apply. The
 * constructor takes the views in the layout's id order; the fields carry the names the sheet's
 * observers use.
 */
public abstract class BottomsheetFilterBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView ivAll;

    @NonNull
    public final RoundedImageView ivColor;

    @NonNull
    public final RoundedImageView ivSketch;

    /** ivSelectBoxAll. */
    @NonNull
    public final ImageView checkAll;

    /** ivSelectBoxColor. */
    @NonNull
    public final ImageView checkColor;

    /** ivSelectBoxSketch. */
    @NonNull
    public final ImageView checkSketch;

    /** rbEasiest. */
    @NonNull
    public final RadioButton rbDifficultyFirst;

    /** rbHardest. */
    @NonNull
    public final RadioButton rbDifficultySecond;

    /** rbNewest. */
    @NonNull
    public final RadioButton rbTimeFirst;

    /** rbOldest. */
    @NonNull
    public final RadioButton rbTimeSecond;

    @NonNull
    public final ConstraintLayout rlTypeAll;

    @NonNull
    public final ConstraintLayout rlTypeColor;

    @NonNull
    public final ConstraintLayout rlTypeSketch;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvCancel;

    /** tvProgressAll. */
    @NonNull
    public final TextView tvProgress0;

    /** tvProgressNotDrawn. */
    @NonNull
    public final TextView tvProgress1;

    /** tvProgressDrawing. */
    @NonNull
    public final TextView tvProgress2;

    /** tvProgressFinished. */
    @NonNull
    public final TextView tvProgress3;

    /**
     * Parameter order is alphabetical by id, not screen order. ivSketch follows the three check
     * boxes, and the progress chips come as all, drawing, finished, not drawn. Swapping neighbours
     * of the same type still compiles, so keep this order on both sides.
     */
    public BottomsheetFilterBinding(Object bindingComponent, View root, RoundedImageView ivAll,
            RoundedImageView ivColor, ImageView ivSelectBoxAll, ImageView ivSelectBoxColor,
            ImageView ivSelectBoxSketch, RoundedImageView ivSketch, RadioButton rbEasiest,
            RadioButton rbHardest, RadioButton rbNewest, RadioButton rbOldest,
            ConstraintLayout rlTypeAll, ConstraintLayout rlTypeColor, ConstraintLayout rlTypeSketch,
            TextView tvApply, TextView tvCancel, TextView tvProgressAll, TextView tvProgressDrawing,
            TextView tvProgressFinished, TextView tvProgressNotDrawn) {
        // A count of zero local fields, so this binding tracks no observable values.
        super(bindingComponent, root, 0);
        this.ivAll = ivAll;
        this.ivColor = ivColor;
        this.checkAll = ivSelectBoxAll;
        this.checkColor = ivSelectBoxColor;
        this.checkSketch = ivSelectBoxSketch;
        this.ivSketch = ivSketch;
        // Easiest and hardest become the first and second difficulty buttons; newest and oldest
        // become the first and second time buttons.
        this.rbDifficultyFirst = rbEasiest;
        this.rbDifficultySecond = rbHardest;
        this.rbTimeFirst = rbNewest;
        this.rbTimeSecond = rbOldest;
        this.rlTypeAll = rlTypeAll;
        this.rlTypeColor = rlTypeColor;
        this.rlTypeSketch = rlTypeSketch;
        this.tvApply = tvApply;
        this.tvCancel = tvCancel;
        // Numbering follows the chip meaning, not the parameter order. Not drawn is 1, drawing 2
        // and finished 3, so tvProgressNotDrawn, though passed last, fills tvProgress1.
        this.tvProgress0 = tvProgressAll;
        this.tvProgress2 = tvProgressDrawing;
        this.tvProgress3 = tvProgressFinished;
        this.tvProgress1 = tvProgressNotDrawn;
    }

    /**
     * Inflates bottomsheet_filter with the default binding component; the parent supplies layout
     * params and takes the root only when attachToParent is true.
     */
    @NonNull
    public static BottomsheetFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.<BottomsheetFilterBinding>inflateInternal(inflater,
                R.layout.bottomsheet_filter, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
