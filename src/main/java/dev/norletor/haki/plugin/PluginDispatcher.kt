/*
 * Each method takes the given plugin's mediation list, keeps only its AppOpenPlugin entries in
 * list order, and calls the same event on each of them. Entries of other types are skipped without
 * notice, and an empty list does nothing.
 */
package dev.norletor.haki.plugin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Forwards a plugin's events to the plugins of its mediation list. */
object PluginDispatcher {
    /**
     * mediationList is called again on every event, so its current entries are used each time.
     */
    private fun each(plugin: HakiPlugin, block: (AppOpenPlugin) -> Unit) =
        plugin.mediationList().filterIsInstance<AppOpenPlugin>().forEach(block)

    /**
     * Install reaches the mediation plugins as onApplicationCreated, which for a HakiPlugin runs
     * its install.
     */
    fun install(plugin: HakiPlugin, application: Application) = each(plugin) { it.onApplicationCreated(application) }
    fun onActivityCreated(plugin: HakiPlugin, activity: Activity, savedInstanceState: Bundle?) = each(plugin) { it.onActivityCreated(activity, savedInstanceState) }
    fun onActivityStarted(plugin: HakiPlugin, activity: Activity) = each(plugin) { it.onActivityStarted(activity) }
    fun onActivityResumed(plugin: HakiPlugin, activity: Activity) = each(plugin) { it.onActivityResumed(activity) }
    fun onActivityPaused(plugin: HakiPlugin, activity: Activity) = each(plugin) { it.onActivityPaused(activity) }
    fun onActivityStopped(plugin: HakiPlugin, activity: Activity) = each(plugin) { it.onActivityStopped(activity) }
    fun onActivitySaveInstanceState(plugin: HakiPlugin, activity: Activity, outState: Bundle) = each(plugin) { it.onActivitySaveInstanceState(activity, outState) }
    fun onActivityDestroyed(plugin: HakiPlugin, activity: Activity) = each(plugin) { it.onActivityDestroyed(activity) }
    fun onStateChanged(plugin: HakiPlugin, source: LifecycleOwner, event: Lifecycle.Event) = each(plugin) { it.onStateChanged(source, event) }
}
