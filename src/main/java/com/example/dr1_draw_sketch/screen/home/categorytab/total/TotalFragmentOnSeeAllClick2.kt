/*
 * Ad callback for a see-all click that logs the click event and asks the parent HomeFragment to
 * open the image list screen with the album.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import com.example.dr1_draw_sketch.base.navigate
import analytics.AnalyticsLogger
import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.ads.base.AdCallback
import kotlin.jvm.internal.Lambda

internal class TotalFragmentOnSeeAllClick2(
    val fragment: TotalFragment,
    val images: AlbumWithImages
) : Lambda<Unit>(1), (AdCallback) -> Unit {
    /**
     * The AdCallback argument is never read, so every invocation behaves the same.
     */
    override fun invoke(adCallback: AdCallback) {
        AnalyticsLogger.logEvent("scHome_SeeAll_CLICK")
        // Only the album with id 9999 passes its images along; others pass an empty list.
        (fragment.parentFragment as? HomeFragment)?.navigate(
            R.id.action_homeFragment_to_listImageFragment,
            bundleOf("IMAGE_NAVIGATE" to AlbumWithImages(
                images.album,
                if (images.album.id == 9999) images.images else arrayListOf()
            ))
        )
    }
}
