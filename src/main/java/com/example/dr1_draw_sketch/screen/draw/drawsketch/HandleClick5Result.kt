/*
 * Takes the capture string, shows the finish interstitial, and hands the string to HandleClick5Ad,
 * which forwards it to the success screen.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import dev.norletor.haki.Haki
import dev.norletor.haki.ads.fullscreen.showInter

class HandleClick5Result(val fragment: DrawSketchFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        // A detached fragment would make requireActivity throw, so the ad is skipped.
        if (!fragment.isAdded) return
        val interstitial = Haki.placement("scDrawSketch_Finish_CLICK").interstitial()
        interstitial.showInter(
            activity = fragment.requireActivity(),
            callback = HandleClick5Ad(fragment, p1),
        )
    }
}
