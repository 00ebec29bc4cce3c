package com.example.dr1_draw_sketch.screen.home;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import analytics.AnalyticsProvider;

import com.example.dr1_draw_sketch.MainActivity;
import com.example.dr1_draw_sketch.screen.home.categorytab.car.CarFragment;
import com.example.dr1_draw_sketch.setup.AppPreferences;
import dev.norletor.haki.Haki;
import dev.norletor.haki.extension.ViewScopes;

import com.google.android.material.tabs.TabLayout;

import analytics.AnalyticsLogger;

import util.Checks;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * target must be a HomeFragment when kind is 0 and a ViewPager otherwise. The casts below throw
 * ClassCastException on a mismatch.
 */
public final class HomeTabListener implements TabLayout.OnTabSelectedListener {
   // 0: category tabs of HomeFragment; otherwise: page switching of a ViewPager
   public final int kind;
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

            // Matching is exact and case-sensitive on the displayed tab text, so renaming or
            // translating a title silently stops its events. Each branch logs a CLICK event twice,
            // on two paths, and one VIEW event.
            if (Checks.areEqual(tabText, "Car")) {
               Haki haki = Haki.haki;
               AnalyticsProvider.get().logEvent("scHome_Car_CLICK", null);
               ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new HomeFragment$initViewPagerNTabLayout$3$onTabSelected$$inlined$track$default$1("scHome_Car_CLICK", null, null));
               Haki.Companion.getClass();
               AnalyticsLogger.logEvent("scHome_Car_VIEW");
               int initialIndex = CarFragment.INITIAL_INDEX;
            } else if (Checks.areEqual(tabText, "Kpop")) {
               Haki haki = Haki.haki;
               AnalyticsProvider.get().logEvent("scHome_Kpop_CLICK", null);
               ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new HomeFragment$initViewPagerNTabLayout$3$onTabSelected$$inlined$track$default$2("scHome_Kpop_CLICK", null, null));
               Haki.Companion.getClass();
               AnalyticsLogger.logEvent("scHome_Kpop_VIEW");
            } else if (Checks.areEqual(tabText, "Marvel")) {
               Haki haki = Haki.haki;
               AnalyticsProvider.get().logEvent("scHome_Marvel_CLICK", null);
               ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new HomeFragment$initViewPagerNTabLayout$3$onTabSelected$$inlined$track$default$3("scHome_Marvel_CLICK", null, null));
               Haki.Companion.getClass();
               AnalyticsLogger.logEvent("scHome_Marvel_VIEW");
            } else if (Checks.areEqual(tabText, "Game")) {
               Haki haki = Haki.haki;
               AnalyticsProvider.get().logEvent("scHome_Game_CLICK", null);
               ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new HomeFragment$initViewPagerNTabLayout$3$onTabSelected$$inlined$track$default$4("scHome_Game_CLICK", null, null));
               Haki.Companion.getClass();
               AnalyticsLogger.logEvent("scHome_Game_VIEW");
            } else if (Checks.areEqual(tabText, "Cartoon")) {
               Haki haki = Haki.haki;
               AnalyticsProvider.get().logEvent("scHome_Cartoon_CLICK", null);
               ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new HomeFragment$initViewPagerNTabLayout$3$onTabSelected$$inlined$track$default$5("scHome_Cartoon_CLICK", null, null));
               Haki.Companion.getClass();
               AnalyticsLogger.logEvent("scHome_Cartoon_VIEW");
            } else if (Checks.areEqual(tabText, "Sport")) {
               Haki haki = Haki.haki;
               AnalyticsProvider.get().logEvent("scHome_Sport_CLICK", null);
               ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new HomeFragment$initViewPagerNTabLayout$3$onTabSelected$$inlined$track$default$6("scHome_Sport_CLICK", null, null));
               Haki.Companion.getClass();
               AnalyticsLogger.logEvent("scHome_Sport_VIEW");
            } else if (Checks.areEqual(tabText, "Total")) {
               Haki haki = Haki.haki;
               AnalyticsProvider.get().logEvent("scHome_Total_CLICK", null);
               ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), new HomeFragment$initViewPagerNTabLayout$3$onTabSelected$$inlined$track$default$7("scHome_Total_CLICK", null, null));
               Haki.Companion.getClass();
               // The case of this name differs from the other VIEW names, and changing it changes
               // the logged event name.
               AnalyticsLogger.logEvent("scHome_Total_View");
            }

            // requireActivity throws if the fragment is detached. A host other than MainActivity
            // just skips the banner step.
            MainActivity activity = null;
            FragmentActivity hostActivity = ((HomeFragment)this.target).requireActivity();
            if (hostActivity instanceof MainActivity) {
               activity = (MainActivity)hostActivity;
            }

            // Flips at most once per activity. An unset (null) preference counts as enabled, and
            // only an explicit FALSE blocks it.
            if (activity != null && !activity.isBannerShown
                  && !Checks.areEqual(AppPreferences.INSTANCE.isBannerEnabled(), Boolean.FALSE)) {
               activity.isBannerShown = true;
            }
            break;
         // Pager mode: the tab position is used directly as the page index.
         default:
            ((ViewPager)this.target).setCurrentItem(tab.getPosition());
      }

   }
}
