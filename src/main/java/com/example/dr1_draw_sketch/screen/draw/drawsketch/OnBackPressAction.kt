/*
 * Runs as a no-argument back handler. The reminder notification does not stop navigation. Closing
 * the screen is left to OnBackPressAdResult, which runs once the interstitial reports a result.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import dev.norletor.haki.Haki
import app.notification.NotificationHelper

/**
 * Back press handler.
 * Reminds about an unfinished sketch, then shows the back interstitial.
 */
internal class OnBackPressAction(
    private val fragment: DrawSketchFragment
) : Function0<Unit> {
    override fun invoke() {
        if (fragment.drawSketchVM.hasUnfinishedSketch) {
            NotificationHelper.showNotification(
                fragment.requireContext(),
                "Continue to complete",
                "You have an unfinished sketch. Complete it right away!"
            )
        }
        // Without this check, requireActivity would throw once the fragment is detached. In that
        // case neither the ad nor navigateBack runs.
        if (fragment.isAdded) {
            Haki.placement("scDrawSketch_BACK").interstitial().showAd(
                fragment.requireActivity(),
                OnBackPressAdResult(fragment)
            )
        }
    }
}
