/*
 * ViewPager2 adapter with two modes, chosen by the constructor used. Mode 0 serves fragments from
 * the caller's list of pairs, taking the second element of each pair. Mode 1 serves three
 * onboarding fragments created once in the constructor. The kind and pageSource fields together
 * decide how createFragment and getItemCount read the source.
 */
package com.example.dr1_draw_sketch.screen.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import com.example.dr1_draw_sketch.screen.onboarding.OnboardingImageFragment;
import com.example.dr1_draw_sketch.screen.onboarding.OnboardingLastFragment;
import com.example.dr1_draw_sketch.screen.onboarding.OnboardingVideoFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomePagerAdapter extends FragmentStateAdapter {
   // 0: pages from a list of pairs; 1: the three onboarding pages
   public final int kind;
   /**
    * A List of Pair in mode 0, or a three-element Fragment array in mode 1.
    */
   public final Object pageSource;

   public HomePagerAdapter(Fragment fragment, ArrayList pages) {
      super(fragment);
      this.kind = 0;
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      // The list is kept by reference, so later changes to it show up in getItemCount.
      this.pageSource = pages;
   }

   public HomePagerAdapter(FragmentActivity activity) {
      super(activity);
      this.kind = 1;
      Intrinsics.checkNotNullParameter(activity, "activity");
      // The same three instances are returned on every request instead of new fragments per call.
      this.pageSource = new Fragment[]{new OnboardingVideoFragment(), new OnboardingImageFragment(), new OnboardingLastFragment()};
   }

   public final Fragment createFragment(int position) {
      int adapterKind = this.kind;
      Object source = this.pageSource;
      Fragment result;
      switch(adapterKind) {
         case 0:
            // Only the second element of the pair, the fragment, is used; the first is ignored.
            result = (Fragment)((Pair)((List)source).get(position)).getSecond();
            break;
         default:
            Fragment page;
            switch(position) {
               case 0:
                  page = ((Fragment[])source)[0];
                  break;
               case 1:
                  page = ((Fragment[])source)[1];
                  break;
               case 2:
                  page = ((Fragment[])source)[2];
                  break;
               // Cannot be reached while getItemCount returns 3; it would give the second page.
               default:
                  page = ((Fragment[])source)[1];
            }

            result = page;
      }

      return result;
   }

   public final int getItemCount() {
      switch(this.kind) {
         case 0:
            return ((List)this.pageSource).size();
         default:
            return 3;
      }
   }
}
