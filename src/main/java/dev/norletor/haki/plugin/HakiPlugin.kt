/*
 * Makes install the handler of onApplicationCreated; mediationList is empty by default, so
 * PluginDispatcher forwards nothing unless a plugin overrides it.
 */
package dev.norletor.haki.plugin

import android.app.Application

/** A plugin with its own set up ([install]) and, for the ad manager, the mediation plugins it forwards to. */
interface HakiPlugin : AppOpenPlugin {
    fun install(application: Application)

    override fun onApplicationCreated(app: Application) = install(app)

    fun mediationList(): ArrayList<Any> = arrayListOf()
}
