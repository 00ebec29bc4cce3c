/*
 * Wraps one of several layout shapes behind a single view binding, with the integer type deciding
 * which view getRoot returns. The first two constructors take the type from the caller, while the
 * third fixes type 4 for a NestedScrollView content, a LinearLayout root and a WebView label.
 * getRoot dispatches on type to getLinearRoot, getConstraintRoot or the content view. Each of
 * those casts a stored view, so the type passed in must match the actual class of that view.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class MultiRootBinding implements ViewBinding {

    @NonNull
    public final ViewGroup rootView;
    public final int type;
    @NonNull
    public final View contentView;
    @NonNull
    public final View labelView;

    public MultiRootBinding(@NonNull ViewGroup rootView, @NonNull View contentView1,
                            @NonNull View labelView1, int type) {
        this.type = type;
        this.rootView = rootView;
        this.contentView = contentView1;
        this.labelView = labelView1;
    }

    /**
     * Takes the same fields in a different order. A TextView in third position makes Java pick
     * this overload over the first, so here the second argument becomes labelView.
     */
    public MultiRootBinding(@NonNull ViewGroup rootView, @NonNull View labelView1,
                            @NonNull TextView contentView1, int type) {
        this.type = type;
        this.rootView = rootView;
        this.labelView = labelView1;
        this.contentView = contentView1;
    }

    public MultiRootBinding(@NonNull NestedScrollView contentView1, @NonNull LinearLayout rootView,
                            @NonNull WebView labelView1) {
        this.type = 4;
        this.contentView = contentView1;
        this.rootView = rootView;
        this.labelView = labelView1;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Example: type 2 goes to getConstraintRoot, which casts rootView to ConstraintLayout.
        // Type 7 falls to default and casts rootView to LinearLayout, which throws
        // ClassCastException if rootView is not a LinearLayout.
        switch (type) {
            case 0: return getLinearRoot();
            case 1: return getConstraintRoot();
            case 2: return getConstraintRoot();
            case 3: return getLinearRoot();
            // Type 4 returns contentView rather than rootView, so the NestedScrollView from the
            // third constructor becomes the root.
            case 4: return (NestedScrollView) contentView;
            default: return getLinearRoot();
        }
    }
    public  LinearLayout getLinearRoot() {
        switch (type) {
            case 0: return (LinearLayout) rootView;
            case 3:  return (LinearLayout) rootView;
            default: return (LinearLayout) rootView;
        }
    }
    public  ConstraintLayout getConstraintRoot() {
        switch (type) {
            case 1:  return (ConstraintLayout) rootView;
            default:  return (ConstraintLayout) rootView;
        }
    }
    
}
