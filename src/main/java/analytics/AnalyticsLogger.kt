/*
 * Sends every event to Firebase Analytics when AnalyticsProvider reports a running FirebaseApp,
 * and to AnalyticsStandIn otherwise. The check is repeated on each call, so events switch to
 * Firebase as soon as it starts.
 */
package analytics

import android.os.Bundle
import standin.AnalyticsStandIn

/** The app's analytics logger: Firebase Analytics where it runs, else the stand-in recorder. */
object AnalyticsLogger {
    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Bundle? = null) {
        if (AnalyticsProvider.firebaseRuns()) AnalyticsProvider.get().logEvent(name, params)
        else AnalyticsStandIn.logEvent(name, params)
    }
}

/** Top-level form used by the Kotlin screens (`import analytics.logEvent`). */
fun logEvent(name: String, params: Bundle? = null) = AnalyticsLogger.logEvent(name, params)
