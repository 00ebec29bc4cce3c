/*
 * Keeps the main screen's bottom navigation, ad container and re-marketing banner in step with the
 * current navigation destination. Destinations listed by the activity's getNavDestinationIds hide
 * the bottom bar, the ads and the banner. Any other destination brings the bar and ads back. For a
 * non-premium user whose stored flag is 1, it also shows the banner or first asks the view model
 * to check a discount.
 */
package com.example.dr1_draw_sketch;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.viewbinding.ViewBinding;

import app.binding.ActivityMainBinding;

import com.example.dr1_draw_sketch.setup.AppPreferences;

public final class DestinationChangeListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.navigation.NavController.OnDestinationChangedListener
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle arguments) {
        Log.e("DESTINATION", String.valueOf(navDestination.getId()));
        // The destination id is boxed to Integer, so the lookup compares by equals against the
        // activity's id collection.
        if (activity.getNavDestinationIds().contains(Integer.valueOf(navDestination.getId()))) {
            ViewBinding viewBinding = activity.getBinding();
            ActivityMainBinding activityMainBinding = (ActivityMainBinding) viewBinding;
            View bottomNav = activityMainBinding.bottomNav;
            // 0 is View.VISIBLE. A bar that is INVISIBLE is left as it is, and the ads container
            // is hidden only together with the bar.
            if (bottomNav.getVisibility() == 0) {
                ViewBinding viewBinding2 = activity.getBinding();
                ((ActivityMainBinding) viewBinding2).bottomNav.setVisibility(View.GONE);
                activity.getAdsContainer().setVisibility(View.GONE);
            }
            ViewBinding viewBinding3 = activity.getBinding();
            View reMarketingRoot = ((ActivityMainBinding) viewBinding3).llReMarketing.getRoot();
            if (reMarketingRoot.getVisibility() == 0) {
                ViewBinding viewBinding5 = activity.getBinding();
                View reMarketingRoot2 = ((ActivityMainBinding) viewBinding5).llReMarketing.getRoot();
                reMarketingRoot2.setVisibility(View.GONE);
                return;
            }
            return;
        }
        AppPreferences prefs = AppPreferences.INSTANCE;

        Integer showReMarketing = prefs.getShow_re_marketing();
        // The premium check uses Boolean.FALSE.equals, so a null subscription state keeps the
        // banner hidden. A stored flag of null, or of anything other than 1, also skips the
        // banner.
        if (showReMarketing != null && showReMarketing.intValue() == 1 && Boolean.FALSE.equals(prefs.isPremiumSubscribed())) {
            ViewBinding viewBinding7 = activity.getBinding();
            View reMarketingRoot = ((ActivityMainBinding) viewBinding7).llReMarketing.getRoot();
            if (reMarketingRoot.getVisibility() == 8) {
                ViewBinding viewBinding9 = activity.getBinding();
                CharSequence text = ((TextView) ((ActivityMainBinding) viewBinding9).llReMarketing.tvPrice).getText();
                // A null or empty price label leads to checkDiscount instead of showing the
                // banner. A label that has text makes the banner visible at once.
                if (text == null || text.length() == 0) {
                    activity.getViewModel().checkDiscount();
                } else {
                    ViewBinding viewBinding10 = activity.getBinding();
                    View reMarketingRoot2 = ((ActivityMainBinding) viewBinding10).llReMarketing.getRoot();
                    reMarketingRoot2.setVisibility(View.VISIBLE);
                }
            }
        }
        ViewBinding viewBinding12 = activity.getBinding();
        ActivityMainBinding activityMainBinding2 = (ActivityMainBinding) viewBinding12;
        View bottomNav2 = activityMainBinding2.bottomNav;
        // 8 is View.GONE. The bar and ads are restored only from GONE, not from INVISIBLE.
        if (bottomNav2.getVisibility() == 8) {
            ViewBinding viewBinding13 = activity.getBinding();
            ((ActivityMainBinding) viewBinding13).bottomNav.setVisibility(View.VISIBLE);
            activity.getAdsContainer().setVisibility(View.VISIBLE);
        }
    }
}
