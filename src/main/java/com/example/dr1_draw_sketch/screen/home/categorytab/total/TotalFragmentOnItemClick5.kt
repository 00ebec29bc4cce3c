/*
 * Zero-argument click callback that shows the placement's interstitial on the fragment's activity
 * and leaves navigation to a second callback.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import com.example.dr1_draw_sketch.data.model.ImageModel
import dev.norletor.haki.controller.placement.Placement
import kotlin.jvm.internal.Lambda
import util.showAd

// Shows the placement's interstitial, then navigates to the chosen image.
internal class TotalFragmentOnItemClick5(
    val position: Int,
    val model: ImageModel,
    val fragment: TotalFragment,
    val placement: Placement
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is detached when this runs.
        placement.interstitial().showAd(
            fragment.requireActivity(),
            TotalFragmentOnItemClick51(fragment, position, model)
        )
    }
}
