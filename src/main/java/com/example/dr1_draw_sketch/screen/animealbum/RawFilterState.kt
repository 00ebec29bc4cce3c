/*
 * A header button listener: kind 0 asks the fragment to go back, and any other kind invokes a
 * PremiumRouteHandler for the fragment.
 */
package com.example.dr1_draw_sketch.screen.animealbum

import android.view.View

/** The anime album's header buttons: kind 0 is back (through its ad), 1 "unlock all" (premium). */
class RawFilterState(private val fragment: AnimeAlbumFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) fragment.onBackPressed() else PremiumRouteHandler(fragment).invoke()
    }
}
