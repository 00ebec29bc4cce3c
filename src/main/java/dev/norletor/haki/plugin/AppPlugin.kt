/*
 * On each resume, asks Play for the update info and hands it to a listener chosen by whether this
 * activity has already started an immediate update; the shared state records that per activity.
 */
package dev.norletor.haki.plugin

import android.app.Activity
import android.app.Application
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import java.util.WeakHashMap

/** Which activities have started an immediate update. */
class AppUpdateState {
    /**
     * Weak keys let finished activities drop out of the map.
     */
    val activityUpdateStarted: MutableMap<Activity, Boolean> = WeakHashMap()
}

/** Keeps the app up to date: each resumed activity starts an available update, or resumes one in progress. */
class AppPlugin : BasePlugin() {
    /**
     * Set in install; a resume that comes before install would throw when this field is read.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    private val state = AppUpdateState()

    override fun install(application: Application) {
        appUpdateManager = AppUpdateManagerFactory.create(application)
    }

    override fun onActivityResumed(activity: Activity) {
        val listener = if (state.activityUpdateStarted[activity] == true) KeepUpdateListener(appUpdateManager, activity)
        else ForceUpdateListener(appUpdateManager, activity, state)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { listener(it) }
    }
}
