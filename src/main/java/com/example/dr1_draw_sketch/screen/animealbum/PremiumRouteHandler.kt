/*
 * Function object that, when invoked, navigates the given album fragment to the premium screen.
 */
package com.example.dr1_draw_sketch.screen.animealbum

import com.example.dr1_draw_sketch.base.navigate
import com.norletor.ar.drawing.drawsketch.paint.R

class PremiumRouteHandler(
    private val fragment: AnimeAlbumFragment


) : () -> Unit {
    override fun invoke() {
        fragment.navigate(R.id.action_animeAlbumFragment_to_premiumFragment)
    }

}
