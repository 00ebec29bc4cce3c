package com.example.dr1_draw_sketch.screen.listimage

import dev.norletor.haki.ads.fullscreen.FullscreenAdManager
import android.view.View
import com.example.dr1_draw_sketch.extension.finishScreen
import dev.norletor.haki.Haki
import com.example.dr1_draw_sketch.MainActivity

/**
 * typeClick picks the action: 0 back, 1 view mode, 2 All, 3 Beginner. Any other value takes the
 * Advanced branch.
 */
class ListImageClickListener(
    private val fragment: ListImageFragment,
    private val typeClick: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (typeClick) {
            // The pop runs in the ad callback, so the screen leaves only after showAd calls it.
            DEFAULT_VALUE -> {
                // Back button: shows the interstitial before leaving
                Haki.placement("scListImage_BACK").interstitial()
                    .showAd(fragment.requireActivity()) { fragment.parentFragmentManager.popBackStack() }
            }
            // The tracked view_mode is read before changeViewMode, so it logs the mode being left.
            // loadNativeAd runs after the change.
            1 -> {
                // View mode button
                Haki.placement("scListImage_ViewMode_CLICK")
                    .tracking { put("view_mode", fragment.viewModel.viewMode.value.name) }
                // Send Event
                Haki.analytics.logEvent("scListImage_ViewMode_CLICK")
                // null lets the view model pick the next mode
                fragment.viewModel.changeViewMode(null)
                // Reload the ad for the new grid
                fragment.loadNativeAd()
            }
            // The activity must be a MainActivity, since the cast throws otherwise. The event is
            // tracked after finishScreen.
            2 -> {
                // Category All
                fragment.activity?.let { finishScreen(it as MainActivity) }
                // Send Event
                Haki.placement("scListImage_All_CLICK").tracking()
            }
            3 -> {
                // Category Beginner
                fragment.activity?.let { finishScreen(it as MainActivity) }
                // Send Event
                Haki.placement("scListImage_Beginner_CLICK").tracking()
            }
            else -> {
                // Category Advanced
                fragment.activity?.let { finishScreen(it as MainActivity) }
                // Send Event
                Haki.placement("scListImage_Advanced_CLICK").tracking()
            }
        }
    }
    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
