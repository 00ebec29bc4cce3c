/*
 * Builds one log line for a placement event. The common placement fields go in first and the
 * caller's fields after them. All of them are serialized as JSON after a prefix and written to
 * both Timber and the crash reporter.
 */
package dev.norletor.haki.ads.mixin

import crash.CrashReporter
import dev.norletor.haki.Haki
import timber.log.Timber
import tracking.TrackingBuilder

internal inline fun trackInlined(
    prefix: String,
    error: Throwable?,
    placed: PlacementTracker,
    block: (TrackingBuilder) -> Unit,
) {
    val crashLogger = CrashReporter.getInstance()
    val tracking = TrackingBuilder()
    tracking.put("unit_id", placed.unitId())
    tracking.put("ad_type", placed.type().toString())
    tracking.put("ad_network", placed.network().toString())
    tracking.put("placement_id", placed.placement.id)
    tracking.put("enable", placed.placement.enable.get().toString())
    block(tracking)
    val bundle = tracking.bundle
    // The JSON part is left out only when the bundle has no entries.
    val message = "$prefix ${if (bundle.size() > 0) Haki.gson.toJson(bundle) else ""}"
    Timber.i(message)
    crashLogger.log(message)
    // The error, if any, is logged on its own at error level after the info line, and it is not
    // sent to the crash reporter.
    error?.let {
        Timber.e(it, it.toString())
    }
}

/** Puts [value] as its JSON. */
internal fun TrackingBuilder.putJson(key: String, value: Any?) = put(key, Haki.gson.toJson(value))
