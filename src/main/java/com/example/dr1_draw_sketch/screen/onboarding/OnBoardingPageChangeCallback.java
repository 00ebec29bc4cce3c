/*
 * Updates the onboarding screen each time the pager lands on a page. It refreshes the pager
 * adapter, swaps the description text, shows or hides the continue, start, dots and ads views, and
 * reattaches the continue click with the new position. Page 2 is handled as the last page and gets
 * the start button in place of continue and the dots.
 */
package com.example.dr1_draw_sketch.screen.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.OnBoardingBinding;

import kotlin.jvm.internal.Intrinsics;

import com.example.dr1_draw_sketch.extension.ViewExtensionsKt;
import com.example.dr1_draw_sketch.screen.home.adapter.HomePagerAdapter;
import com.norletor.ar.drawing.drawsketch.paint.R;

public final class OnBoardingPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final HomePagerAdapter adapter;
    public final OnBoardingActivity activity;

    public OnBoardingPageChangeCallback(HomePagerAdapter homePagerAdapter, OnBoardingActivity onBoardingActivity) {
        this.adapter = homePagerAdapter;
        this.activity = onBoardingActivity;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // The whole adapter is refreshed on each page change, so every page's view is rebound.
        this.adapter.notifyDataSetChanged();
        OnBoardingActivity onBoardingActivity = this.activity;
        ViewBinding viewBinding = onBoardingActivity.getBinding();
        Intrinsics.checkNotNull(viewBinding);
        OnBoardingBinding onBoardingBinding = (OnBoardingBinding) viewBinding;
        // Position 0 gives template 1, 1 gives template 2, and any other position, including 2,
        // gives template 3.
        String string = position != 0 ? position != 1 ? onBoardingActivity.getString(R.string.onboarding_template_3) : onBoardingActivity.getString(R.string.onboarding_template_2) : onBoardingActivity.getString(R.string.onboarding_template_1);
        onBoardingBinding.tvContent.setText(string);
        ViewBinding viewBinding2 = onBoardingActivity.getBinding();
        Intrinsics.checkNotNull(viewBinding2);
        View continueButton = ((OnBoardingBinding) viewBinding2).btContinue;
        Intrinsics.checkNotNullExpressionValue(continueButton, "btContinue");
        // Visibility 0 is VISIBLE and 8 is GONE: continue shows on pages 0 and 1 and disappears on
        // page 2.
        continueButton.setVisibility((position != 2 ? 1 : 0) != 0 ? 0 : 8);
        ViewBinding viewBinding3 = onBoardingActivity.getBinding();
        Intrinsics.checkNotNull(viewBinding3);
        View startButton = ((OnBoardingBinding) viewBinding3).btnStart;
        Intrinsics.checkNotNullExpressionValue(startButton, "btnStart");
        // The start button does the opposite and shows only on page 2.
        startButton.setVisibility((position == 2 ? 1 : 0) != 0 ? 0 : 8);
        ViewBinding viewBinding4 = onBoardingActivity.getBinding();
        Intrinsics.checkNotNull(viewBinding4);
        View dotsIndicator = ((OnBoardingBinding) viewBinding4).springDotsIndicator;
        Intrinsics.checkNotNullExpressionValue(dotsIndicator, "springDotsIndicator");
        dotsIndicator.setVisibility((position != 2 ? 1 : 0) != 0 ? 0 : 8);
        ViewBinding viewBinding5 = onBoardingActivity.getBinding();
        Intrinsics.checkNotNull(viewBinding5);
        View adsContainer = ((OnBoardingBinding) viewBinding5).adsContainer;
        Intrinsics.checkNotNullExpressionValue(adsContainer, "adsContainer");
        // The ads container is gone on page 1 only; for position 1 the inner test gives 0, which
        // selects 8.
        adsContainer.setVisibility((position == 1 ? 0 : 1) == 0 ? 8 : 0);
        ViewBinding viewBinding6 = onBoardingActivity.getBinding();
        Intrinsics.checkNotNull(viewBinding6);
        TextView continueText = ((OnBoardingBinding) viewBinding6).btContinue;
        Intrinsics.checkNotNullExpressionValue(continueText, "btContinue");
        // A fresh action is set on every selection, so the click always carries the page now
        // shown.
        ViewExtensionsKt.setOnSingleClick(continueText, new OnBoardingNextPageAction(position, onBoardingActivity));
    }
}
