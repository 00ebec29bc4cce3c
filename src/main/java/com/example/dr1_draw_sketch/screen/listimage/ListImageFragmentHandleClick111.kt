/*
 * A function object that ignores the AdCallback it receives and navigates the fragment back.
 */
package com.example.dr1_draw_sketch.screen.listimage

import dev.norletor.haki.ads.base.AdCallback

internal class ListImageFragmentHandleClick111(private val fragment: ListImageFragment) : Function1<AdCallback,Unit> {
    override fun invoke(it: AdCallback) { fragment.navigateBack() }
}
