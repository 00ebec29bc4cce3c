/*
 * One listener class serves three home buttons, chosen by the action code. Code 0 opens search.
 * Code 1 logs the explore click to Haki and AnalyticsLogger and then opens explore. Any other code
 * logs the gallery click and opens image picking, going through a read-permission check first.
 */
package com.example.dr1_draw_sketch.screen.home

import android.view.View
import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.base.checkPermissions
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.shared.permission.ReadPermission
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import kotlin.collections.listOf
import analytics.AnalyticsLogger

class HomeClickListener(private val fragment: HomeFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Every value other than 0 or 1, including negatives, takes the gallery branch.
        when (action) {

            0 -> {
                fragment.navigate(R.id.action_homeFragment_to_searchFragment)
            }

            1 -> {
                Haki.placement("scHome_Explore_CLICK").tracking()
                AnalyticsLogger.logEvent("scHome_Explore_CLICK")
                fragment.navigate(R.id.action_homeFragment_to_exploreFragment)

            }

            else -> {
                Haki.placement("scHome_Gallery_CLICK").tracking()
                AnalyticsLogger.logEvent("scHome_Gallery_CLICK")
                // Navigates directly only when requestPermissions returns false.
                // HandleClickPickImageAction receives the fragment for the other case.
                if (!fragment.checkPermissions(
                        listOf(ReadPermission()),
                        HandleClickPickImageAction(fragment)
                    )
                )
                    // The NAVIGATE_ID argument carries the pick-image-to-draw-option action id for
                    // the pick screen to use.
                    fragment.navigate(
                        R.id.action_homeFragment_to_pickImageFragment,
                        bundleOf("NAVIGATE_ID" to R.id.action_pickImageFragment_to_drawOptionFragment)
                    )
            }
        }
    }
}
