/*
 * Holds the ad library's process-wide state and forwards lifecycle callbacks to its plugins. start
 * must be called first. It sets the companion's context and adManager, which the other companion
 * members read, and it adds the ad manager and its app-open manager to plugins. The instance
 * itself implements ActivityLifecycleCallbacks and LifecycleEventObserver, so once registered it
 * passes every event to each plugin in list order. The companion also provides track and log,
 * which write each event to analytics, Timber and the crash reports together.
 */
package dev.norletor.haki

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsLogger
import crash.CrashReporter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSerializer
import dev.norletor.haki.ads.base.AdCallback
import dev.norletor.haki.ads.base.Network
import dev.norletor.haki.ads.fullscreen.FullscreenAdManager
import dev.norletor.haki.billing.BillingManager
import dev.norletor.haki.billing.BillingPlugin
import dev.norletor.haki.controller.HakiAdManager
import dev.norletor.haki.controller.dto.AdManagerConfig
import dev.norletor.haki.controller.placement.Placement
import dev.norletor.haki.entry.EntryPrefs
import dev.norletor.haki.plugin.AppOpenPlugin
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * The library's process singleton: started once by the app (HakiOS), it owns the ad manager, holds the
 * plugins and hands them every activity and process lifecycle event.
 */
class Haki private constructor() : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    /**
     * Events are forwarded in insertion order, so the ad manager sees each event before its
     * app-open manager.
     */
    internal val plugins = mutableListOf<AppOpenPlugin>()

    /** [adsEnabled] is the local switch: false (premium) turns every ad off. */
    fun start(application: Application, adsEnabled: MutableStateFlow<Boolean>) {
        // context and adManager are lateinit, so reading them, or anything built on them such as
        // version or isDebug, before start throws UninitializedPropertyAccessException.
        context = application
        val manager = HakiAdManager(adsEnabled)
        HakiAdManager.instance = manager
        adManager = manager
        // Each call appends to plugins, so calling start a second time would deliver every event
        // to two sets of managers.
        plugins += manager
        plugins += manager.appOpenManager
        EntryPrefs.fetch()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = plugins.forEach { it.onActivityCreated(activity, savedInstanceState) }
    override fun onActivityStarted(activity: Activity) = plugins.forEach { it.onActivityStarted(activity) }
    override fun onActivityResumed(activity: Activity) = plugins.forEach { it.onActivityResumed(activity) }
    override fun onActivityPaused(activity: Activity) = plugins.forEach { it.onActivityPaused(activity) }
    override fun onActivityStopped(activity: Activity) = plugins.forEach { it.onActivityStopped(activity) }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = plugins.forEach { it.onActivitySaveInstanceState(activity, outState) }
    override fun onActivityDestroyed(activity: Activity) = plugins.forEach { it.onActivityDestroyed(activity) }
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = plugins.forEach { it.onStateChanged(source, event) }

    companion object {
        @JvmField
        val haki = Haki()

        /** Writes a Bundle as the object of its entries. */
        @JvmField
        val gson: Gson = GsonBuilder().registerTypeHierarchyAdapter(
            Bundle::class.java,
            JsonSerializer<Bundle> { bundle, _, context -> context.serialize(bundle.keySet().associateWith { bundle.get(it) }) }
        ).create()

        @JvmStatic
        lateinit var context: Context
            private set

        lateinit var adManager: HakiAdManager
            private set

        val analytics = AnalyticsLogger

        val billing: BillingManager get() = BillingPlugin.manager

        /** The network of the remote config's mediation, AdMob without one. */
        val defaultNetwork: Network
            get() = (EntryPrefs.adManagerConfig.value as AdManagerConfig).mediation ?: Network.ADMOB

        /**
         * Returns the empty string when the installed package has no versionName.
         */
        val version: String get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

        /**
         * Reads the debuggable flag of the running application, not of this library's build.
         */
        @JvmStatic
        fun isDebug(): Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        /** The placement named [id]; [preload] is its initial preload setting. */
        @JvmStatic
        @JvmOverloads
        fun placement(id: String, preload: Boolean = true) = Placement(id).apply { this.preload.set(preload) }

        /** Shows [ad] and calls [callback] once it is done, whether it showed or not. */
        fun showAd(ad: FullscreenAdManager, activity: Activity, callback: (AdCallback) -> Unit) = ad.showAd(activity, callback)

        /** Logs the event [name] to analytics, and a line of it to the log and crash reports. */
        @JvmStatic
        @JvmOverloads
        fun track(name: String, params: Bundle? = null) {
            analytics.logEvent(name, params)
            // The line is the event name, a space, and the params as JSON when there are any. For
            // example, "open" with screen="home" logs open {"screen":"home"}, and "open" with no
            // params logs open followed by a trailing space.
            log(name + " " + if (params != null && params.size() > 0) gson.toJson(params) else "")
        }

        /** A line to the log and the crash reports, with [throwable] recorded when there is one. */
        @JvmStatic
        @JvmOverloads
        fun log(message: String, throwable: Throwable? = null) {
            // The message always goes to Timber at info level and to the crash log. A throwable is
            // additionally logged as an error and recorded as a non-fatal exception.
            Timber.i(message)
            CrashReporter.getInstance().log(message)
            throwable?.let {
                Timber.e(it)
                CrashReporter.getInstance().recordException(it)
            }
        }
    }
}
