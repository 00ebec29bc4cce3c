package com.example.dr1_draw_sketch.screen.draw.drawsketch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.DrawSketchBinding2
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.BannerCollapsible
import dev.norletor.haki.extension.viewScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun DrawSketchFragment.setupObserverState() {
    // Collectors run only while the view is at least STARTED; they are cancelled on stop and
    // relaunched on the next start.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { collectState1() }
        launch { collectState2() }
        launch { collectState3() }
        launch { collectState4() }
        launch { collectState5() }
        launch { collectState6() }
        launch { collectState7() }
        launch {
            // collectLatest drops work for an older banner state when a new one arrives; a null
            // state adds nothing.
            drawSketchVM.bannerStateReadOnly.collectLatest { bannerState ->
                bannerState?.let { state ->
                    val banner = Haki.placement("scDrawSketch_INLINE_Bottom")
                        .banner(position = BannerCollapsible.Position.BOTTOM)
                    val adView = banner.getView(requireActivity())
                    (binding as DrawSketchBinding2).adsContainer.addView(adView)
                    // The ad view is added even when disabled; ads are set up only when enabled.
                    if (state.enabled) {
                        var currentAd = 0
                        viewScope(adView).launch {
                            setupAds(state, currentAd, adView)
                        }
                    }
                }
            }
        }
    }
}
