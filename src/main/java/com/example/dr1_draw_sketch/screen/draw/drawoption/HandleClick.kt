/*
 * Ad callback that ignores its AdCallback argument and navigates the fragment back.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption

import dev.norletor.haki.ads.base.AdCallback

internal class HandleClick(
    private val fragment: DrawOptionFragment
) :
    (AdCallback) -> Unit {
    override fun invoke(p1: AdCallback) {
        fragment.navigateBack()
    }
}
