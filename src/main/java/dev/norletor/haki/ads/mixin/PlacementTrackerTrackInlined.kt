package dev.norletor.haki.ads.mixin

import crash.CrashReporter
import dev.norletor.haki.Haki
import metrics.AnalyticsLogger
import timber.log.Timber
import tracking.TrackingBuilder

internal inline fun trackInlined(
    prefix: String,
    error: Throwable?,
    placed: PlacementTracker,
    block: (TrackingBuilder) -> Unit,
) {
    val crashLogger = CrashReporter.getInstance()
    val analytics = AnalyticsLogger
    val tracking = TrackingBuilder()
    // The common placement fields are put before block runs, so every event starts with them.
    tracking.put("unit_id", placed.ad.unitId())
    tracking.put("ad_type", placed.ad.type().toString())
    tracking.put("ad_network", placed.ad.network().toString())
    tracking.put("placement_id", placed.placement.id)
    tracking.put("enable", placed.placement.enable.toString())
    block(tracking)
    val bundle = tracking.bundle
    // An empty bundle leaves just the prefix followed by a space.
    val message = "$prefix ${if (bundle.size() > 0) Haki.gson.toJson(bundle) else ""}"
    Timber.i(message)
    crashLogger.log(message)
    // The throwable goes to Timber only. The crash log gets just the message.
    error?.let {
        Timber.e(it, it.toString())
    }
}
