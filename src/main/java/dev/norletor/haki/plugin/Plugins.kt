/*
 * Keeps plugins in Haki's list and starts them, in order, once the application is created.
 */
package dev.norletor.haki.plugin

import android.app.Application
import android.content.Context
import dev.norletor.haki.Haki

/** Registers [plugin]; it starts at [initPlugins]. */
fun Haki.add(plugin: AppOpenPlugin) {
    // Appends without checking, so a plugin added twice is started twice.
    plugins += plugin
}

/** Starts every registered plugin, in the order they were added. */
fun Haki.initPlugins(context: Context) = plugins.forEach { it.onApplicationCreated(context as Application) }
