/*
 * Binds Kotlin properties to keys in a SharedPreferences file. A group names the file, its
 * factories build typed Preference delegates, and each delegate reads or writes its one key
 * through the group's prefs on every access. The delegates cache nothing, so a read always sees
 * the file's current value. PreferenceGroup.context must be assigned before the first read or
 * write.
 */
package dev.norletor.haki.preference

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A named group of local preferences (one SharedPreferences file). Its members are property
 * delegates; a delegate without a key stores under the property's name.
 */
abstract class PreferenceGroup(val name: String) {
    /**
     * Because context is lateinit, reading prefs before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        /** Set once at process start, before any preference is read. */
        @JvmStatic
        lateinit var context: Context
    }

    /** Looked up on each use (the platform keeps one instance per file), so it follows [context]. */
    val prefs: SharedPreferences get() = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Each call builds a new delegate, and the group keeps no list of the delegates it has built.
     */
    fun booleanPref(key: String? = null, defaultValue: Boolean) = BooleanPreference(this, key, defaultValue)
    fun intPref(key: String? = null, defaultValue: Int) = IntPreference(this, key, defaultValue)
    fun stringPref(key: String? = null, defaultValue: String) = StringPreference(this, key, defaultValue)
}

/** One stored value of a [PreferenceGroup]. */
abstract class Preference<T>(val group: PreferenceGroup, var key: String?, val defaultValue: T) :
    ReadWriteProperty<Any?, T> {

    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): Preference<T> {
        // The key is fixed by the first property this delegate is bound to, so binding the same
        // instance to a second property keeps the first name.
        if (key == null) key = property.name
        return this
    }

    /**
     * Falls back to the property's name when the delegate is used without provideDelegate, where
     * key can still be null.
     */
    protected fun keyOf(property: KProperty<*>) = key ?: property.name

    protected abstract fun read(prefs: SharedPreferences, key: String): T
    protected abstract fun write(editor: SharedPreferences.Editor, key: String, value: T)

    /**
     * Reads through group.prefs each time, so a write to the same file from anywhere shows on the
     * next read.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(group.prefs, keyOf(property))

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = group.prefs.edit()
        write(editor, keyOf(property), value)
        // apply updates the in-memory map at once and writes the file in the background, so a
        // getValue that follows already sees the new value.
        editor.apply()
    }
}

class BooleanPreference(group: PreferenceGroup, key: String?, defaultValue: Boolean) :
    Preference<Boolean>(group, key, defaultValue) {
    /**
     * If the key holds a value of another type, getBoolean throws ClassCastException instead of
     * returning the default.
     */
    override fun read(prefs: SharedPreferences, key: String) = prefs.getBoolean(key, defaultValue)
    override fun write(editor: SharedPreferences.Editor, key: String, value: Boolean) { editor.putBoolean(key, value) }
}

class IntPreference(group: PreferenceGroup, key: String?, defaultValue: Int) :
    Preference<Int>(group, key, defaultValue) {
    override fun read(prefs: SharedPreferences, key: String) = prefs.getInt(key, defaultValue)
    override fun write(editor: SharedPreferences.Editor, key: String, value: Int) { editor.putInt(key, value) }
}

class StringPreference(group: PreferenceGroup, key: String?, defaultValue: String) :
    Preference<String>(group, key, defaultValue) {
    /**
     * getString is declared nullable, so the elvis turns a null result into the default.
     */
    override fun read(prefs: SharedPreferences, key: String) = prefs.getString(key, defaultValue) ?: defaultValue
    override fun write(editor: SharedPreferences.Editor, key: String, value: String) { editor.putString(key, value) }
}
