/*
 * Starts the fragment's observers while its view is at least STARTED, each in its own child
 * coroutine; repeatOnLifecycle cancels them all when the view drops below STARTED and relaunches
 * them on return. The last collector rebuilds the bottom inline banner for each non-null banner
 * state.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.DrawSketchBinding2
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.BannerCollapsible
import dev.norletor.haki.extension.ViewScopes.viewScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal suspend fun DrawSketchFragment.setupObserverState() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch { collectImages() }
        launch { collectImageEffects() }
        launch { collectRecordState() }
        launch { observeFilter() }
        launch { observeFlash() }
        launch { observeImage() }
        launch { observeLock() }
        launch {
            drawSketchVM.bannerStateReadOnly.collectLatest { bannerState ->
                bannerState?.let { state ->
                    val banner = Haki.placement("scDrawSketch_INLINE_Bottom")
                        .banner(position = BannerCollapsible.Position.BOTTOM)
                    val adView = banner.getView(requireActivity())
                    // Clearing the container before adding the new view means it holds only one
                    // banner per emission.
                    binding.adsContainer.removeAllViews()
                    binding.adsContainer.addView(adView)
                    if (state.enabled) {
                        // This is a fresh mutable int starting at zero for each emission, shared
                        // by reference with refreshInlineAds.
                        val currentAd = kotlin.jvm.internal.Ref.IntRef()
                        viewScope(adView).launch {
                            refreshInlineAds(this@setupObserverState, state, currentAd, adView)
                        }
                    }
                }
            }
        }
    }
}
