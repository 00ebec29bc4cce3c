/*
 * Makes an inline ad placement reload its view on a fixed period. getView builds the view through
 * the parent mixin, with the caller's callback wrapped in an InlineRefreshRequest. When the
 * placement has refresh settings and they are active, it posts the start of a refresh loop onto
 * that view. The loop runs in the view's own coroutine scope and calls the view's reload hook
 * after each 15-second wait.
 */
package dev.norletor.haki.ads.inline

import android.app.Activity
import android.view.View
import dev.norletor.haki.ads.mixin.AbstractAdMixin
import dev.norletor.haki.controller.dto.InlineRefreshDTO
import dev.norletor.haki.controller.placement.Placement
import dev.norletor.haki.extension.launchInScope
import dev.norletor.haki.extension.ViewScopes
import kotlinx.coroutines.delay
import dev.norletor.haki.plugin.PluginLogger
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

class InlineRefresher(
    placement: Placement,
    mixin: AbstractAdMixin,
) : AbstractAdMixin(placement, mixin) {
    private val logger = PluginLogger("InlineRefresher")
    override val log by logger
    @JvmField
    val refreshDto = placement.refresh.get() as InlineRefreshDTO?
    private var retryCount: Int = 0

    override fun getLog2(): Timber.Tree = log

    override fun getView(
        context: Activity,
        params: InlineAdParams?,
        callback: InlineAdCallback?,
    ): View {
        val adView = super.getView(context, params, InlineRefreshRequest(this, callback)) as InlineAdView
        refreshDto?.let {
            if (it.isActive) {
                // Deferred with post, so the loop starts on a later main-thread turn, after
                // getView has returned the view.
                adView.post {
                    launchRefresh(adView, this, context, params, callback)
                }
            }
        }
        return adView
    }

    companion object {
        /**
         * 15 seconds, converted once to 15000 milliseconds.
         */
        internal val refreshIntervalMillis = 15.toDuration(DurationUnit.SECONDS).inWholeMilliseconds

        private fun launchRefresh(
            adContainer: InlineAdView,
            refresher: InlineRefresher,
            context: Activity,
            params: InlineAdParams?,
            callback: InlineAdCallback?,
        ) {
            // The job belongs to the view's scope, so refresh ends with that scope rather than
            // with the refresher.
            ViewScopes.viewScope(adContainer).launchInScope {
                refreshBlock(refresher, context, params, callback, adContainer)()
            }
        }
    }
}

/**
 * The refresh loop of one inline view: every 15 s, while the view's scope lives, the refresher's ad is
 * loaded again into [adView]. A failed load is retried at the next turn.
 */
internal fun refreshBlock(
    refresher: InlineRefresher,
    context: Activity,
    params: InlineAdParams?,
    callback: InlineAdCallback?,
    adView: InlineAdView,
): suspend () -> Unit = {
    while (true) {
        // The delay comes first, so the first reload happens 15 s after start, not at once.
        // Cancelling the coroutine ends the loop here, since it has no exit of its own.
        delay(InlineRefresher.refreshIntervalMillis)
        refresher.getLog2().d("refresh ${refresher.placement.id}")
        // If the view has no reload hook set, this turn does nothing and the loop waits again.
        adView.reload?.invoke()
    }
}
