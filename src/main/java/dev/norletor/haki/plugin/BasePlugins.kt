/*
 * Gives plugins a no-op base and three small plugins built on it: one logs activity creation and
 * resumption, one adds activity classes to the app-open guard when installed, and one starts
 * reading the install referrer in the background.
 */
package dev.norletor.haki.plugin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import dev.norletor.haki.Haki
import dev.norletor.haki.extension.launchInScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** A plugin that ignores every event it does not override. */
abstract class BasePlugin : HakiPlugin {
    override fun install(application: Application) = Unit
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
    /**
     * Process state changes are logged through ActivityStateHelper unless a subclass overrides
     * this.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = ActivityStateHelper.onStateChanged(source, event)
}

/** Logs each activity's creation and resumption. */
class ActivityPlugin : BasePlugin() {
    /**
     * The event text carries the activity's simple class name.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        ActivityCreatedLog("hk_activity_created ${activity.javaClass.simpleName}", null).log()

    override fun onActivityResumed(activity: Activity) =
        ActivityResumedLog("hk_activity_resumed ${activity.javaClass.simpleName}", null).log()
}

/** Keeps the app-open ad off the given activities (such as the ad networks' own). */
class CheckActivityPlugin(private val activities: Set<Class<out Activity>>) : BasePlugin() {
    override fun install(application: Application) {
        // Needs Haki.adManager in place when install runs, because it writes to the app-open
        // manager's guard.
        Haki.adManager.appOpenManager.activityGuard().block(activities)
    }
}

/** Logs where the app was installed from, once per process. */
class DefaultPlugin : BasePlugin() {
    override fun install(application: Application) {
        // Runs on the IO dispatcher in a scope of its own; a crash there is only logged, through
        // launchInScope's handler.
        CoroutineScope(Dispatchers.IO).launchInScope { startInstallReferrerConnection(application) }
    }
}
