/*
 * Gives any property that delegates to it a Timber tree tagged with the plugin's name.
 */
package dev.norletor.haki.plugin

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import timber.log.Timber

/** A log tagged with a plugin's name, as a delegated property. */
class PluginLogger(private val name: String) : ReadOnlyProperty<Any?, Timber.Tree> {
    /**
     * Timber.tag only tags the next log call on this thread, so each read of the property tags
     * afresh.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Timber.Tree = Timber.tag(name)
}
