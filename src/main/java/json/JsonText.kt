package json

import dev.norletor.haki.Haki
import dev.norletor.haki.preference.RemotePreference

/** Reads the JSON text of a remote setting for the ads debug screens. */
object JsonText {
    /** The JSON object in [json], or "" when there is none (blank, or not an object). */
    fun read(json: String?): String = json?.trim()?.takeIf { it.startsWith("{") }.orEmpty()
}

/** The setting's JSON as stored from the remote config, or its value in effect written as JSON. */
val RemotePreference.json: String
    get() = manager.prefs.getString(key, null) ?: Haki.gson.toJson(value)
