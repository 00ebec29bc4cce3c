package dev.norletor.haki.preference;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import crash.CrashReporter;

import dev.norletor.haki.Haki;
import dev.norletor.haki.entry.EntryPrefs;
import dev.norletor.haki.extension.ViewScopes;

import functions.AlbumClickListener;

import kotlinx.coroutines.flow.e0_2;
import kotlinx.coroutines.flow.t0_2;
import kotlinx.coroutines.flow.u0_2;

import t4.n0_2;

/**
 * Holds one preference value. It is seeded from stored preferences and re-read whenever the same
 * key changes, through the change listener.
 */
public final class RemotePreference implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AlbumClickListener converter;
    public final Object defaultValue;
    public final RemotePreferences manager;
    public final t0_2 state;
    public final String key;
    public final e0_2 flow;

    public RemotePreference(EntryPrefs entryPrefs, String str, Object obj, AlbumClickListener albumClickListener) {
        this.manager = entryPrefs;
        this.key = str;
        this.defaultValue = obj;
        this.converter = albumClickListener;
        // Read before state is built, so the first value observers see is the stored one, falling
        // back to the default only when nothing is stored.
        Object readValue = readValue(str, obj, entryPrefs.getPrefs());
        entryPrefs.getLog().d("[init] " + str + ": " + readValue + " (default: " + obj + ")");
        this.state = u0_2.a(readValue);
        this.flow = new e0_2(this.state);
        entryPrefs.get_defaults().put(str, obj);
        // Registered last, after state exists, so a change callback can never run against an
        // unassigned state.
        entryPrefs.getPrefs().registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * The default's runtime type picks the getter. Any exception, such as a stored value of
     * another type, is logged and reported, and the default is returned.
     */
    public final Object readValue(String str, Object obj, SharedPreferences sharedPreferences) {
        Object obj2;
        try {
            if (obj instanceof String) {
                obj2 = sharedPreferences.getString(str, (String) obj);
            } else if (obj instanceof Integer) {
                obj2 = sharedPreferences.getInt(str, ((Number) obj).intValue());
            } else if (obj instanceof Float) {
                obj2 = sharedPreferences.getFloat(str, ((Number) obj).floatValue());
            } else if (obj instanceof Double) {
                // Doubles go through float storage, so the result is a Float with float precision.
                // A default of 0.1 comes back as 0.1f, not 0.1d.
                obj2 = sharedPreferences.getFloat(str, (float) ((Number) obj).doubleValue());
            } else if (obj instanceof Boolean) {
                obj2 = sharedPreferences.getBoolean(str, (Boolean) obj);
            } else if (obj instanceof Long) {
                obj2 = sharedPreferences.getLong(str, ((Number) obj).longValue());
            } else {
                // Other types are stored as JSON and may be post-processed by the converter
                Haki haki = Haki.haki;
                // The default serialized to JSON is the fallback string when the key is absent, so
                // an absent key parses back to a copy of the default.
                String string = Haki.gson.toJson(obj);
                Gson gson = Haki.gson;
                n0_2.g(obj);
                obj2 = gson.fromJson(sharedPreferences.getString(str, string), obj.getClass());
                AlbumClickListener albumClickListener = this.converter;
                // A converter result replaces the parsed value only when it is non-null. A null
                // result keeps the parsed value.
                if (albumClickListener != null) {
                    Object invoke = albumClickListener.invoke(obj2);
                    if (invoke != null) {
                        obj2 = invoke;
                    }
                }
            }
            return obj2;
        } catch (Exception e) {
            this.manager.getLog().e(e);
            CrashReporter.getInstance().recordException(e);
            return obj;
        }
    }

    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (n0_2.c(str, this.key)) {
            RemotePreferences preferences = this.manager;
            // Goes through readValue, so the converter and the default fallback also apply to
            // writes made elsewhere.
            this.state.i(readValue(str, this.defaultValue, preferences.getPrefs()));
            preferences.getLog().d("[update] " + str + ": " + getValue());
        }
    }

    /**
     * State changes immediately. The rest runs in a launched coroutine and may finish after this
     * call returns.
     */
    public final void setValue(Object obj) {
        this.state.i(obj);
        ViewScopes.launch(com.google.firebase.b_2.a(kotlinx.coroutines.n0_2.c_3), new RemotePreferences$PrefStateFlow$value$1(this.manager, this, obj, null));
    }

    /**
     * Any value other than Boolean TRUE, including non-Boolean preferences, counts as disabled.
     */
    public final boolean isEnabled() {
        return n0_2.c(getValue(), Boolean.TRUE);
    }
}
