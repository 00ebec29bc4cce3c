/*
 * Callback that ignores the AdCallback it receives and navigates the given fragment back.
 */
package com.example.dr1_draw_sketch.screen.explore

import dev.norletor.haki.ads.base.AdCallback

class ExploreBackAdCallback(private val fragment: ExploreFragment) : (AdCallback) -> Unit {
    override fun invoke(it: AdCallback) {
        fragment.navigateBack()
    }
}
