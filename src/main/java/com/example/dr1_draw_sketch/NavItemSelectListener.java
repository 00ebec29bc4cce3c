/*
 * Handles a bottom-bar item tap by navigating through NavigationUI. On the way, it marks a banner
 * as shown in the activity when the ads-India setting is not explicitly false.
 */
package com.example.dr1_draw_sketch;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.ui.NavigationUI;

import com.example.dr1_draw_sketch.setup.AppPreferences;
import com.google.android.material.navigation.NavigationBarView;

public final class NavItemSelectListener implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public NavItemSelectListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        NavController navController = activity.navController;
        NavDestination currentDestination = navController.getCurrentDestination();
        NavGraph parent = currentDestination != null ? currentDestination.getParent() : null;
        // If there is no current destination, or the destination has no parent graph, the tap is
        // reported as handled without navigating.
        boolean handled = true;
        if (parent != null) {
            // isAdsIndia being null or TRUE both pass this test; only Boolean.FALSE keeps the flag
            // unset.
            if (!activity.isBannerShown && !Boolean.FALSE.equals(AppPreferences.INSTANCE.isAdsIndia())) {
                activity.isBannerShown = true;
            }
            NavController navController2 = activity.navController;
            handled = NavigationUI.onNavDestinationSelected(menuItem, navController2);
        }
        return handled;
    }
}
