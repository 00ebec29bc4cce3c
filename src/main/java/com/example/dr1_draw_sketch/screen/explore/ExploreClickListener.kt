/*
 * Routes clicks on the explore screen to one of two paths: an interstitial shown for the back
 * action, or a view-mode switch that writes the fragment's view model state directly. Because it
 * writes that state directly, anything collecting viewMode sees the change at once.
 */
package com.example.dr1_draw_sketch.screen.explore

import android.view.View
import com.example.dr1_draw_sketch.screen.listimage.ViewMode
import dev.norletor.haki.Haki

// action 0 handles the back button, any other value toggles the view mode
class ExploreClickListener(
    private val fragment: ExploreFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> Haki.placement("scExplore_BACK").interstitial().showAd(
                fragment.requireActivity(),
                ExploreBackAdCallback(fragment)
            )

            else -> {
                Haki.placement("scExplore_ViewMode_CLICK").tracking(ExploreViewModeTracking(fragment))
                Haki.analytics.logEvent("scExplore_ViewMode_CLICK")
                fragment.viewModel.apply {
                    // Only the two staggered modes swap here. Any other ViewMode is left
                    // unchanged, unlike ExploreVM.changeViewMode, which turns every
                    // non-STAGGERED_3 value into STAGGERED_3.
                    when (_viewMode.value) {
                        ViewMode.STAGGERED_3 -> _viewMode.value = ViewMode.STAGGERED_2
                        ViewMode.STAGGERED_2 -> _viewMode.value = ViewMode.STAGGERED_3
                        else -> {}
                    }
                }

            }
        }
    }
}
