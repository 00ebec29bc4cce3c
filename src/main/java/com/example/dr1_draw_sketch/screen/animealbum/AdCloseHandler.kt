/*
 * Ad callback object that ignores the result and navigates the given album fragment back.
 */
package com.example.dr1_draw_sketch.screen.animealbum

import dev.norletor.haki.ads.base.AdCallback

class AdCloseHandler(
    private val fragment: AnimeAlbumFragment

) : (AdCallback) -> Unit {
    override fun invoke(result: AdCallback) {
        fragment.navigateBack()
    }

}
