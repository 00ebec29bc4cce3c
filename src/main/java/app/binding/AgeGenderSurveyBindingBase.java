/*
 * Survey screen binding. Subclasses pass the views in id order, and the constructor stores them
 * under the names the screen uses. inflate builds the layout through data binding with the default
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norletor.ar.drawing.drawsketch.paint.R;

/**
 * Base for the age, gender and sample survey (fragment_survey). The constructor takes the views in
 * the layout's id order; the fields carry the names the survey screen uses.
 */
public abstract class AgeGenderSurveyBindingBase extends ViewDataBinding {
    /** ivBack. */
    @NonNull
    public final ImageView closeButton;

    /** tvStart. */
    @NonNull
    public final TextView startButton;

    /** ivColor, the colour sample. */
    @NonNull
    public final ImageView firstSample;

    /** ivSelectBoxColor. */
    @NonNull
    public final ImageView firstSampleCheck;

    /** ivSelectBoxSketch. */
    @NonNull
    public final ImageView secondSampleCheck;

    /** ivSketch, the sketch sample. */
    @NonNull
    public final ImageView secondSample;

    /** cbPolicy, the policy tick. */
    @NonNull
    public final CheckBox policyCheck;

    /** tv10. */
    @NonNull
    public final TextView firstAgeOption;

    /** tv10_18. */
    @NonNull
    public final TextView secondAgeOption;

    /** tv18. */
    @NonNull
    public final TextView thirdAgeOption;

    /** tvDone. */
    @NonNull
    public final TextView continueButton;

    /** tvFemale. */
    @NonNull
    public final TextView secondGenderOption;

    /** tvMale. */
    @NonNull
    public final TextView firstGenderOption;

    public AgeGenderSurveyBindingBase(Object bindingComponent, View root, ImageView ivBack,
            ImageView ivColor, ImageView ivSelectBoxColor, ImageView ivSelectBoxSketch,
            ImageView ivSketch, TextView tv10, TextView tv10To18, TextView tv18, TextView tvDone,
            TextView tvFemale, TextView tvMale) {
        // A count of zero local fields, so this binding tracks no observable values.
        super(bindingComponent, root, 0);
        this.closeButton = ivBack;
        // tvStart and cbPolicy are not constructor parameters, so both are looked up in root by
        // id.
        this.startButton = root.findViewById(R.id.tvStart);
        this.firstSample = ivColor;
        this.firstSampleCheck = ivSelectBoxColor;
        this.secondSampleCheck = ivSelectBoxSketch;
        this.secondSample = ivSketch;
        this.policyCheck = root.findViewById(R.id.cbPolicy);
        this.firstAgeOption = tv10;
        this.secondAgeOption = tv10To18;
        this.thirdAgeOption = tv18;
        this.continueButton = tvDone;
        // Parameters follow id order, tvFemale before tvMale, so female lands in
        // secondGenderOption and male in firstGenderOption. Neighbouring parameters of the same
        // type still compile if swapped, so keep the order on both sides when changing either.
        this.secondGenderOption = tvFemale;
        this.firstGenderOption = tvMale;
    }

    /**
     * Inflates fragment_survey with the default binding component; the parent supplies layout
     * params and takes the root only when attachToParent is true.
     */
    @NonNull
    public static AgeGenderSurveyBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.<AgeGenderSurveyBindingBase>inflateInternal(inflater,
                R.layout.fragment_survey, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
