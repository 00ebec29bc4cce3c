/*
 * Shows the app open ad when the lifecycle it observes reaches ON_START. onActivityStarted
 * remembers the last non-ad activity through a weak reference, and onStateChanged shows ad on that
 * activity. The ad is not shown if the activity is missing, is an AdActivity, is blocked by the
 * ActivityGuard, already has a fullscreen ad showing, or the manager is paused. ad must be
 * assigned before the first event that passes these checks.
 */
package dev.norletor.haki.controller

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdActivity
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.ads.fullscreen.FullscreenAdManager
import dev.norletor.haki.ads.fullscreen.FullscreenState
import dev.norletor.haki.controller.placement.Placement
import dev.norletor.haki.plugin.ActivityStateHelper
import dev.norletor.haki.plugin.AppOpenPlugin
import dev.norletor.haki.plugin.PluginLogger
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * AppOpen ad shown on lifecycle events.
 */
class HakiAppOpenManager : AppOpenPlugin, ActivityGuardOwner {

    /**************************** Values ****************************/

    private val logger = PluginLogger(this::class.simpleName!!)
    private val log by logger

    /**
     * Only ON_START starts a show attempt; every other event returns before the ad is touched.
     */
    private val triggerEvents: Set<Lifecycle.Event> = setOf(Lifecycle.Event.ON_START)
    /**
     * The same guard is returned by activityGuard so that others can block activities.
     */
    private val delegate = ActivityGuard()

    // Holds a weak reference to the current activity
    private var activityRef = WeakReference<Activity>(null)

    override fun activityGuard(): ActivityGuard {
        return delegate
    }


    /**************************** Settings ****************************/
    private val paused = AtomicBoolean(false)

    internal val enabled: Boolean = true

    /**
     * Each read goes through the weak reference, so the value turns null once the activity has
     * been collected.
     */
    var activity: Activity?
        get() = activityRef.get()
        private set(value) {
            activityRef = WeakReference(value)
        }

    /*-------------------*  Plugin Interface  */

    override fun onApplicationCreated(app: Application) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        if (!enabled) return
        // Skipping AdActivity keeps the ad's own screen from becoming the host for the next app
        // open ad.
        if (activity is AdActivity) return

        log.d("AppOpen attach to new activity: $activity")
        this.activity = activity
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    /**
     * The only activity callback that does work here apart from onActivityStarted.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        ActivityStateHelper.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onStateChanged(
        source: androidx.lifecycle.LifecycleOwner,
        event: androidx.lifecycle.Lifecycle.Event
    ) {
        if (!enabled) return

        // The null and AdActivity checks come first, so the guard below only ever sees a real host
        // activity.
        if (activity == null || activity is AdActivity) return

        if (delegate.isBlocked(activity!!)) return
        // A fullscreen ad already showing suppresses this one, so two ads are never stacked.
        if (FullscreenState.DEFAULT.showing.get()) return

        if (!triggerEvents.contains(event)) return
        if (paused.get()) {
            log.d("AppOpen paused")
            return
        }

        log.d("AppOpen triggered by: $source - $activity - $event")
        // Reading ad throws UninitializedPropertyAccessException if it was never assigned, and an
        // ad of another type is silently skipped.
        if (ad.type() == AdType.APP_OPEN) {
            // The completion callback is empty, so the show result is ignored.
            ad.showAd(activity!!) {  }
        }
    }

    /*-------------------*  Default AppOpen Ad  */

    internal lateinit var ad: FullscreenAdManager

    companion object {
        /***********************************  Default Placement  */
        @JvmStatic
        internal val defaultPlacement: Placement = Placement("hk_ad_app_open_default")
    }
}
