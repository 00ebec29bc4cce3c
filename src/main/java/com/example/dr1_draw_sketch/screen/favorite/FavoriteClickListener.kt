/*
 * Handles taps on the favorite screen, with behavior fixed by the kind given at construction: kind
 * 0 logs a see-all placement and runs the more-action with the fragment's context, and any other
 * value logs a premium placement and analytics event and then navigates to the premium screen.
 */
package com.example.dr1_draw_sketch.screen.favorite

import android.view.View
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.extension.handleMoreAction
import com.norletor.ar.drawing.drawsketch.paint.R
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dev.norletor.haki.Haki

class FavoriteClickListener(
    private val fragment: FavoriteFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                Haki.placement("scFavorite_Drawing_SeeAll_CLICK").tracking()
                // Nothing runs here when the fragment has no context, such as after it is
                // detached.
                fragment.context?.let { handleMoreAction(it) }
            }

            else -> {
                Haki.placement("scFavorite_Premium_CLICK").tracking()
                Haki.analytics.logEvent("scFavorite_Premium_CLICK")
                fragment.navigate(R.id.action_favoriteFragment_to_premiumFragment)
            }

        }
    }

}
