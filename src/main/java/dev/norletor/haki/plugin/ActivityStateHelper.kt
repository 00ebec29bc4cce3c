/*
 * Writes lifecycle events and state saves to the plugin logger at debug level, using each object's
 * toString.
 */
package dev.norletor.haki.plugin

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Logs the process and activity state changes the plugins hand it. */
object ActivityStateHelper {
    private val log by PluginLogger("ActivityState")

    /**
     * JvmStatic lets Java callers reach these as static methods.
     */
    @JvmStatic
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = log.d("$source: $event")

    @JvmStatic
    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log.d("$activity saves its state")
}
