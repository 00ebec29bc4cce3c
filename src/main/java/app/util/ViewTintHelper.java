/*
 * Gives a view a ripple foreground in a colour resource, or leaves it untouched. applyTint holds
 * the logic; setTint only forwards to it, so the two names behave the same.
 */
package app.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The binding adapter that the data-binding impls call from executeBindings: when enabled, the view
 * gets a ripple in the given colour resource as its foreground, so a touch on it shows while its
 * content stays visible.
 */
public final class ViewTintHelper {
    private ViewTintHelper() {
    }

    public static void applyTint(View view, Boolean enabled, int colorRes) {
        // A null or false flag, or resource id 0, returns before the view's foreground is touched.
        if (!Boolean.TRUE.equals(enabled) || colorRes == 0) {
            return;
        }
        // The colour is resolved through the view's own context, so it follows that context's
        // theme and configuration.
        ColorStateList color = ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), colorRes));
        // The opaque mask only bounds the ripple to the view; it is never drawn.
        view.setForeground(new RippleDrawable(color, null, new ColorDrawable(Color.WHITE)));
    }

    public static void setTint(View view, Boolean enabled, int colorRes) {
        applyTint(view, enabled, colorRes);
    }
}
