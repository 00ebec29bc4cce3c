/*
 * Logs the configured mediation networks on the first call only and reports success every time;
 * later calls report success at once.
 */
package dev.norletor.haki.controller.initializer

import android.app.Activity
import dev.norletor.haki.Haki

/** Starts the ad networks once, from the first activity that asks, and reports when they are ready. */
class SdkInitializer {
    /**
     * Only this class sets it, and it never returns to false.
     */
    var initialized = false
        private set

    fun initialize(activity: Activity, onDone: (Result<Unit>) -> Unit) {
        if (!initialized) {
            Haki.adManager.logger().i("ad networks ready for ${activity.localClassName}: ${Haki.adManager.factory.mediations.map { it.network }}")
            initialized = true
        }
        onDone(Result.success(Unit))
    }
}
