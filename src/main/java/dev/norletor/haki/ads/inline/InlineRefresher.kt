package dev.norletor.haki.ads.inline

import android.app.Activity
import android.view.View
import dev.norletor.haki.ads.mixin.AbstractAdMixin
import dev.norletor.haki.controller.dto.InlineRefreshDTO
import dev.norletor.haki.controller.placement.Placement
import dev.norletor.haki.extension.launchInScope
import dev.norletor.haki.extension.viewScope
import dev.norletor.haki.plugin.PluginLogger
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

class InlineRefresher(
    placement: Placement,
    mixin: AbstractAdMixin<*, out AdProvider<*>, *>,
) : BaseMixinAd<InlineAdParams, InlineAdCallback>(placement, mixin) {
    private val logger = PluginLogger("InlineRefresher")
    private val log by logger
    /**
     * A null refresh value gives null here. A value of any other type throws ClassCastException.
     */
    private val refreshDto = placement.refresh.value() as InlineRefreshDTO?
    private var retryCount: Int = 0

    override fun getLog2(): Timber.Tree = log

    override fun getView(
        context: Activity,
        params: InlineAdParams,
        callback: InlineAdCallback,
    ): View {
        // The callback passed to super is wrapped in an InlineRefreshRequest. The cast throws if
        // super does not return an InlineAdView.
        val adView = super.getView(context, params, InlineRefreshRequest(this, callback)) as InlineAdView
        // Refresh only starts when a refresh config exists and is active. Otherwise the view is
        // returned without refresh.
        refreshDto?.let {
            if (it.isActive) {
                // Posting defers the launch to the view's message queue, after getView has
                // returned the view.
                adView.post {
                    launchRefresh(adView, this, context, params, callback)
                }
            }
        }
        return adView
    }

    companion object {
        /**
         * 15 seconds, i.e. 15000 ms.
         */
        private val refreshIntervalMillis = 15.toDuration(DurationUnit.SECONDS).inWholeMilliseconds

        private fun launchRefresh(
            adContainer: InlineAdView,
            refresher: InlineRefresher,
            context: Activity,
            params: InlineAdParams,
            callback: InlineAdCallback,
        ) {
            // The refresh coroutine runs in the view's scope, not the Activity's.
            adContainer.viewScope.launchInScope {
                refreshBlock(refresher, context, params, callback, adContainer)()
            }
        }
    }
}
