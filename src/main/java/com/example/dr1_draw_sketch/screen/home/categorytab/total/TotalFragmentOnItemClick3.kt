/*
 * Shows the placement's interstitial, then asks the parent HomeFragment to navigate to destination
 * id position with the image under IMAGE_NAVIGATE; if the parent is not a HomeFragment, nothing
 * navigates.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import dev.norletor.haki.controller.placement.Placement

class TotalFragmentOnItemClick3(
    private val position: Int, private val model: ImageModel,
    private val fragment: TotalFragment, private val placement: Placement) : Function0<Unit> {
    override fun invoke() {
        placement.interstitial().showAd(fragment.requireActivity()){
            ((fragment.parentFragment as? HomeFragment))?.navigate(
                position, bundleOf("IMAGE_NAVIGATE" to model)
            )
        }
    }
}
