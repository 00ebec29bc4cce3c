/*
 * A callable that takes an AdCallback; when invoked, it records the back event with Haki and
 * navigates the fragment back.
 */
package com.example.dr1_draw_sketch.screen.ai_generate

import dev.norletor.haki.Haki
import dev.norletor.haki.ads.base.AdCallback

class BackAdCallback(private val fragment: AiGenerateFragment) : (AdCallback) -> Unit {
    override fun invoke(p1: AdCallback) {
        Haki.track("scAIGenerate_BACK")
        fragment.navigateBack()
    }
}
