package com.example.dr1_draw_sketch.screen.draw.drawsketch

import android.view.View
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.BannerCollapsible
import dev.norletor.haki.ads.inline.InlineAdRequestBuilder
import kotlinx.coroutines.delay

/**
 * Coroutine from setupAds.
 * Reloads the bottom banner after every refresh interval; once the counter reaches
 * the collapsible threshold the banner is requested as collapsible and the counter restarts.
 */
internal suspend fun refreshInlineAds(
    fragment: DrawSketchFragment,
    config: com.example.dr1_draw_sketch.data.model.firebase.BannerRefresh,
    counter: kotlin.jvm.internal.Ref.IntRef,
    inlineAdsView: View
) {
    delay(config.banner.toLong())
    // Runs until the coroutine is cancelled; each delay is a cancellation point.
    while (true) {
        // Example: banner 30000 and collapsible 90000 give plain, plain, collapsible, then repeat.
        // A threshold at or below the interval makes every reload collapsible.
        counter.element += config.banner
        val isCollapsible = counter.element >= config.collapsible
        if (isCollapsible) counter.element = 0

        val banner = Haki.placement("scDrawSketch_INLINE_Bottom").banner(
            position = if (isCollapsible) BannerCollapsible.Position.BOTTOM else null
        )
        val activity = fragment.requireActivity()
        // Each reload builds a fresh request with its own result callback.
        val request = InlineAdRequestBuilder(null)
        SetupAdsWrapperLambda(inlineAdsView, fragment).invoke(request)
        banner.getView(activity, null, request)

        delay(config.banner.toLong())
    }
}
