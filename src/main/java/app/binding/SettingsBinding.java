/*
 * View binding that holds a root ViewGroup and four views under neutral names, filled by one of
 * two constructors. variant records which concrete root type getRoot casts to.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class SettingsBinding implements ViewBinding {

    public final int variant;
    public final ViewGroup root;
    public final View fourthView;
    public final View secondView;
    public final View firstView;
    public final View thirdView;

    /**
     * variant must match the root's real class: 0 for ConstraintLayout, 1 for LinearLayout, and
     * any other value for CoordinatorLayout.
     */
    public SettingsBinding(ViewGroup root, View llProPlan, View btnRestorePurchase, View btnManageSubs,
                           View vPrivacy, int variant) {
        this.variant = variant;

        this.root = root;
        firstView = llProPlan;
        secondView = btnRestorePurchase;
        thirdView = btnManageSubs;
        fourthView = vPrivacy;
    }

    /**
     * This constructor always uses variant 1, which matches its LinearLayout root; vSwitch lands
     * in secondView and tvPrivacy, a MaterialSwitch, in fourthView.
     */
    public SettingsBinding(LinearLayout root, FrameLayout swHaptical, LinearLayout tvTerms,
                           MaterialSwitch tvPrivacy, TextView vSwitch) {
        variant = 1;

        this.root = root;
        firstView = swHaptical;
        thirdView = tvTerms;
        fourthView = tvPrivacy;
        secondView = vSwitch;
    }

    @NonNull
    @Override
    public View getRoot() {
        // A mismatched cast throws ClassCastException, for example variant 2 with a
        // ConstraintLayout root.
        return switch (variant) {
            case 0 -> (ConstraintLayout) root;
            case 1 -> (LinearLayout) root;
            default -> (CoordinatorLayout) root;
        };
    }
}
