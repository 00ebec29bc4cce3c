/*
 * Copies remote config values into a local SharedPreferences file, so the app reads them like
 * local settings. _defaults lists the keys and, through each default's type, how each remote value
 * is read. fetch starts a fetch-and-activate, and refresh walks _defaults and stores each remotely
 * set value through write. PreferenceGroup.context must be set before prefs is first used.
 */
package dev.norletor.haki.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dev.norletor.haki.Haki
import timber.log.Timber

/**
 * A group of preferences kept in one SharedPreferences file, each with a default, whose values the remote
 * config overrides: after each fetch, [refresh] writes the remote values into the file, and every
 * [RemotePreference] of the group follows its key there.
 */
abstract class RemotePreferences(@JvmField val name: String) {
    /**
     * The tree is tagged anew on each read, since a Timber tag holds for one log call only.
     */
    val log: Timber.Tree get() = Timber.tag(name)

    /**
     * Unlike PreferenceGroup.prefs, this is looked up once, on first use, and then kept.
     */
    val prefs: SharedPreferences by lazy { PreferenceGroup.context.getSharedPreferences(name, Context.MODE_PRIVATE) }

    /** Each key's default, which also tells the type its remote value is read as. */
    val _defaults = mutableMapOf<String, Any>()

    fun fetch() {
        // Returns at once; the listeners built with this group run later, when the fetch completes
        // or fails.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnCompleteListener(RemoteConfigActivateListener(this, 0))
            .addOnFailureListener(RemoteConfigFailureListener(this))
    }

    /** Stores [value] under [key]: as its own type for plain values, as JSON otherwise. */
    fun write(key: String, value: Any?) {
        val editor = prefs.edit()
        // A Double goes in as a float, since SharedPreferences has no double type. Anything not
        // listed, null included, is stored as its Gson JSON text.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, Haki.gson.toJson(value))
        }
        // Each write call applies only its own key, and apply does the disk write in the
        // background.
        editor.apply()
    }

    companion object {
        /** Writes every remote value of the group's keys into its file (an object's remote value is its JSON). */
        @JvmStatic
        fun refresh(preferences: RemotePreferences) {
            val config = FirebaseRemoteConfig.getInstance()
            // Only the keys listed in _defaults are looked at, so a remote key missing from it is
            // never stored.
            for ((key, default) in preferences._defaults) {
                val remote = config.getValue(key)
                // Values that come from defaults, or that were never fetched, are skipped, so the
                // file keeps whatever an earlier refresh wrote for that key.
                if (remote.source != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) continue
                // An Int default reads a Long narrowed with toInt, which keeps only the low 32
                // bits. A Float or Double default reads a Double, which write then stores as a
                // float. Any other default, objects included, reads the string.
                preferences.write(
                    key, when (default) {
                        is Boolean -> remote.asBoolean()
                        is Int -> remote.asLong().toInt()
                        is Long -> remote.asLong()
                        is Float, is Double -> remote.asDouble()
                        else -> remote.asString()
                    }
                )
            }
        }
    }
}
