/*
 * Continue click action: logs the click and advances the pager from its fixed position.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import dev.norletor.haki.Haki

internal class OnBoardingNextPageAction internal constructor(
    private val position: Int,
    private val activity: OnBoardingActivity
) : () -> Unit {
    override fun invoke() {
        // Position 0 goes to page 1; any other position sets page 2.
        if (position == 0) {
            Haki.track("scOnboarding_Next_Click")
            activity.binding!!.viewPager.setCurrentItem(1)
        } else {
            Haki.track("scOnboarding_Next_Click")
            activity.binding!!.viewPager.setCurrentItem(2)
        }
    }
}
