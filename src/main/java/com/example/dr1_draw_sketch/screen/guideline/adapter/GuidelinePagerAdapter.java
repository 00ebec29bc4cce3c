/*
 * Supplies a ViewPager2 with two guideline pages and builds a new fragment on each request:
 * position 0 gives a SketchGuideline and position 1 gives a PaperGuideline.
 */
package com.example.dr1_draw_sketch.screen.guideline.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class GuidelinePagerAdapter extends FragmentStateAdapter {
   public GuidelinePagerAdapter(FragmentActivity activity) {
      super(activity);
   }

   public final Fragment createFragment(int position) {
      Object fragment;
      switch (position) {
         case 0:
            fragment = new SketchGuideline();
            break;
         case 1:
            fragment = new PaperGuideline();
            break;
         // Positions past 1 cannot arrive while getItemCount returns 2, and this fallback gives a
         // SketchGuideline.
         default:
            fragment = new SketchGuideline();
      }

      return (Fragment)fragment;
   }

   public final int getItemCount() {
      // Must stay in step with the cases handled in createFragment.
      return 2;
   }
}
