package com.example.dr1_draw_sketch.screen.home.categorytab.total

import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import dev.norletor.haki.ads.base.AdCallback
import kotlin.jvm.internal.Lambda

// Navigates from the parent HomeFragment with the chosen image once the ad callback fires.
internal class TotalFragmentOnItemClick6(
    val fragment: TotalFragment,
    val position: Int,
    val model: ImageModel
) : Lambda<Unit>(1), (AdCallback) -> Unit {
    /**
     * The AdCallback is ignored. A null or non-HomeFragment parent makes as? give null, so nothing
     * navigates and nothing fails.
     */
    override fun invoke(adCallback: AdCallback) {
        (fragment.parentFragment as? HomeFragment)?.navigate(
            position,
            bundleOf("IMAGE_NAVIGATE" to model)
        )
    }
}
