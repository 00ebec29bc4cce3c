/*
 * Routes log lines and exceptions to Firebase Crashlytics when AnalyticsProvider.firebaseRuns()
 * reports true, and to CrashlyticsStandIn otherwise. The check is repeated on every call, so each
 * message goes wherever the check points at that moment. A single instance is created eagerly and
 * is reached through getInstance.
 */
package crash

import analytics.AnalyticsProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import standin.CrashlyticsStandIn

/** The app's crash reporter: Firebase Crashlytics where it runs, else the stand-in recorder. */
class CrashReporter private constructor() {

    fun log(message: String) {
        if (AnalyticsProvider.firebaseRuns()) FirebaseCrashlytics.getInstance().log(message)
        else CrashlyticsStandIn.log(message)
    }

    fun recordException(throwable: Throwable) {
        if (AnalyticsProvider.firebaseRuns()) FirebaseCrashlytics.getInstance().recordException(throwable)
        else CrashlyticsStandIn.recordException(throwable)
    }

    companion object {
        private val INSTANCE = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = INSTANCE
    }
}
