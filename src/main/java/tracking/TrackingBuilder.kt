/*
 * Gathers string parameters in one Bundle; a repeated key replaces the earlier value.
 */
package tracking

import android.os.Bundle

/** Collects an event's string parameters into a Bundle. */
class TrackingBuilder {
    val bundle = Bundle()

    fun put(key: String, value: String?) {
        bundle.putString(key, value)
    }
}
