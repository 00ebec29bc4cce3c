/*
 * Joins activity callbacks and process lifecycle events in one type, plus a hook for application
 * creation.
 */
package dev.norletor.haki.plugin

import android.app.Application
import androidx.lifecycle.LifecycleEventObserver

/** A part of the app that Haki hands every activity and process lifecycle event, once it is registered (add). */
interface AppOpenPlugin : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    fun onApplicationCreated(app: Application)
}
