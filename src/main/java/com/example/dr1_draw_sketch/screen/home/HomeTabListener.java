/*
 * Tab selection listener with two modes, chosen by kind. In mode 0 the target is a HomeFragment:
 * selecting a category tab logs click and view events for known tab labels, then updates the
 * banner flag on the host MainActivity. In any other mode the target is a ViewPager, and selecting
 * a tab moves the pager to that tab's position. Unselecting or reselecting a tab does nothing.
 */
package com.example.dr1_draw_sketch.screen.home;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;


import com.example.dr1_draw_sketch.MainActivity;
import com.example.dr1_draw_sketch.screen.home.categorytab.car.CarFragment;
import com.example.dr1_draw_sketch.setup.AppPreferences;
import dev.norletor.haki.Haki;

import com.google.android.material.tabs.TabLayout;

import analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTabListener implements TabLayout.OnTabSelectedListener {
   // 0: category tabs of HomeFragment; otherwise: page switching of a ViewPager
   public final int kind;
   /**
    * A HomeFragment when kind is 0 and a ViewPager otherwise; it is cast without a check, so a
    * mismatch only fails when a tab is selected.
    */
   public final Object target;

   public HomeTabListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void onTabUnselected(TabLayout.Tab tab) {
   }

   public final void onTabReselected(TabLayout.Tab tab) {
   }

   /**
    * A null tab is tolerated only in category mode. The pager branch reads tab.getPosition()
    * directly, so tab must be non-null there.
    */
   public final void onTabSelected(TabLayout.Tab tab) {
      switch(this.kind) {
         case 0:
            CharSequence tabText;
            if (tab != null) {
               tabText = tab.getText();
            } else {
               tabText = null;
            }

            // String.valueOf turns a null label into the text "null", which matches no case, so a
            // null tab or an unknown label logs nothing and goes straight to the banner step.
            if (Intrinsics.areEqual(String.valueOf(tabText), "Transportation")) {
               // Each known label sends its CLICK event to AnalyticsLogger and to Haki, then a
               // VIEW event to AnalyticsLogger; for example, "Kpop" gives scHome_Kpop_CLICK twice
               // and then scHome_Kpop_VIEW.
               AnalyticsLogger.logEvent("scHome_Car_CLICK", null);
               Haki.Companion.track("scHome_Car_CLICK", null);
               AnalyticsLogger.logEvent("scHome_Car_VIEW");
               int initialIndex = CarFragment.INITIAL_INDEX;
            } else if (Intrinsics.areEqual(String.valueOf(tabText), "Kpop")) {
               AnalyticsLogger.logEvent("scHome_Kpop_CLICK", null);
               Haki.Companion.track("scHome_Kpop_CLICK", null);
               AnalyticsLogger.logEvent("scHome_Kpop_VIEW");
            } else if (Intrinsics.areEqual(String.valueOf(tabText), "Marvel")) {
               AnalyticsLogger.logEvent("scHome_Marvel_CLICK", null);
               Haki.Companion.track("scHome_Marvel_CLICK", null);
               AnalyticsLogger.logEvent("scHome_Marvel_VIEW");
            } else if (Intrinsics.areEqual(String.valueOf(tabText), "Game")) {
               AnalyticsLogger.logEvent("scHome_Game_CLICK", null);
               Haki.Companion.track("scHome_Game_CLICK", null);
               AnalyticsLogger.logEvent("scHome_Game_VIEW");
            } else if (Intrinsics.areEqual(String.valueOf(tabText), "Cartoon")) {
               AnalyticsLogger.logEvent("scHome_Cartoon_CLICK", null);
               Haki.Companion.track("scHome_Cartoon_CLICK", null);
               AnalyticsLogger.logEvent("scHome_Cartoon_VIEW");
            } else if (Intrinsics.areEqual(String.valueOf(tabText), "Sport")) {
               AnalyticsLogger.logEvent("scHome_Sport_CLICK", null);
               Haki.Companion.track("scHome_Sport_CLICK", null);
               AnalyticsLogger.logEvent("scHome_Sport_VIEW");
            } else if (Intrinsics.areEqual(String.valueOf(tabText), "Total")) {
               AnalyticsLogger.logEvent("scHome_Total_CLICK", null);
               Haki.Companion.track("scHome_Total_CLICK", null);
               AnalyticsLogger.logEvent("scHome_Total_View");
            }

            MainActivity activity = null;
            // requireActivity throws if the fragment is no longer attached at selection time.
            FragmentActivity hostActivity = ((HomeFragment)this.target).requireActivity();
            // Any other kind of host activity leaves activity null, which skips the banner step.
            if (hostActivity instanceof MainActivity) {
               activity = (MainActivity)hostActivity;
            }

            // The flag is set at most once per activity, and only when the banner preference is
            // not Boolean.FALSE; a null preference also passes.
            if (activity != null && !activity.isBannerShown
                  && !Intrinsics.areEqual(AppPreferences.INSTANCE.isBannerEnabled(), Boolean.FALSE)) {
               activity.isBannerShown = true;
            }
            break;
         // Pager mode: the tab's index becomes the current page, so tab order must match page
         // order.
         default:
            ((ViewPager)this.target).setCurrentItem(tab.getPosition());
      }

   }
}
