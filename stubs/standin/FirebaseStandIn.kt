// STAND-IN for the Firebase backend (Analytics and Crashlytics). Firebase only runs once FirebaseApp
// is initialised from a project's google-services settings, which this build has none of. While it
// is not running, the app's analytics logger and crash reporter hand their events, log lines and
// exceptions to these two recorders, which keep them in memory and write them to the Android log.
package standin

import android.os.Bundle
import android.util.Log

/** Records analytics events (name and parameters) in the order they are logged. */
object AnalyticsStandIn {
    val events: MutableList<Pair<String, Bundle?>> = mutableListOf()

    @Synchronized
    fun logEvent(name: String, params: Bundle?) {
        // Every event name is kept here. Firebase Analytics drops events whose names break its
        // naming rules, which allow only letters, digits and underscores, at most 40 characters.
        events.add(name to params)
        Log.i("Analytics", if (params == null) name else "$name $params")
    }
}

/** Records crash-log lines and non-fatal exceptions. */
object CrashlyticsStandIn {
    val lines: MutableList<String> = mutableListOf()
    val exceptions: MutableList<Throwable> = mutableListOf()

    @Synchronized
    fun log(message: String) {
        lines.add(message)
        Log.i("Crashlytics", message)
    }

    @Synchronized
    fun recordException(throwable: Throwable) {
        exceptions.add(throwable)
        Log.w("Crashlytics", "non-fatal", throwable)
    }
}
