/*
 * Keeps one application context, which init must set before any analytics use. Both firebaseRuns
 * and get depend on it: without it the first reports false and the second throws.
 */
package analytics

import android.annotation.SuppressLint
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds the application context for analytics and crash logging, and hands out the Firebase
 * Analytics instance once Firebase runs.
 */
@SuppressLint("StaticFieldLeak")
object AnalyticsProvider {
    var context: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        // Storing the application context means an activity passed in is not held here.
        this.context = context.applicationContext
    }

    /** True when a FirebaseApp has been initialised, so the Firebase services can run. */
    @JvmStatic
    fun firebaseRuns(): Boolean = context?.let { FirebaseApp.getApps(it).isNotEmpty() } == true

    /**
     * With no context, checkNotNull throws IllegalStateException naming the missing init call.
     */
    @JvmStatic
    fun get(): FirebaseAnalytics = FirebaseAnalytics.getInstance(checkNotNull(context) { "AnalyticsProvider.init not called" })
}
