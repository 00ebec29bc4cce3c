package dev.norletor.haki.plugin

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Whether the process is in the foreground, as the plugins see it. */
object ActivityStateHelper {
    private val log by PluginLogger("ActivityState")

    @JvmStatic
    var isForeground = false
        private set

    @JvmStatic
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) isForeground = true
        if (event == Lifecycle.Event.ON_STOP) isForeground = false
    }

    @JvmStatic
    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        log.d("$activity saves its state, foreground: $isForeground")
    }
}
