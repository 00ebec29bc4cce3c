/*
 * Opens the tapped image in the parent HomeFragment after the placement's interstitial, sometimes
 * first showing a rate dialog; position is used as the navigation destination id, and the image is
 * passed under IMAGE_NAVIGATE. The rate dialog comes first only when isRatedApp is exactly false,
 * usage has reached the rate threshold and countShowRatingHome is at most 3. If the parent is not
 * a HomeFragment, the ad still shows but nothing navigates.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import com.example.dr1_draw_sketch.base.navigate
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.showRateDialog
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.setup.AppPreferences
import dev.norletor.haki.controller.placement.Placement
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class TotalFragmentOnItemClick2(
    private val position: Int, private val model: ImageModel,
    private val fragment: TotalFragment, private val placement: Placement) : Function0<Unit> {
    override fun invoke() {
        // Ask for a rating first while the app is not rated and usage has reached the threshold
        if(AppPreferences.isRatedApp ==false) {
            // The !! operators throw if any of these three preferences is null.
            if (AppPreferences.countTimeUsageDrawSketch!!
                >= AppPreferences.countTimeUsageDrawSketchToRate!!
                && AppPreferences.countShowRatingHome!! <= 3
            ) {
                // Raised before the dialog shows; starting from 0, counts 0 to 3 pass, so the
                // dialog can show four times and the fifth check sees 4 and fails.
                AppPreferences.countShowRatingHome =
                    AppPreferences.countShowRatingHome + 1

                (fragment.context as FragmentContextWrapper?)?.showRateDialog(fragment.lifecycleScope, fragment.activity) {
                    placement.interstitial().showAd(fragment.requireActivity()) {
                        ((fragment.parentFragment as? HomeFragment))?.navigate(
                            position,
                            bundleOf("IMAGE_NAVIGATE" to model)
                        )
                    }
                }
            } else {
                // Below the usage threshold or past the show limit, only the ad precedes
                // navigation.
                placement.interstitial().showAd(fragment.requireActivity()){
                    ((fragment.parentFragment as? HomeFragment))?.navigate(
                        position,
                        bundleOf("IMAGE_NAVIGATE" to model)
                    )
                }
            }
        }else{
            placement.interstitial().showAd(fragment.requireActivity()){
                ((fragment.parentFragment as? HomeFragment))?.navigate(
                    position,
                    bundleOf("IMAGE_NAVIGATE" to model)
                )
            }
        }
    }
}
