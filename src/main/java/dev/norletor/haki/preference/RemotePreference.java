/*
 * Mirrors one SharedPreferences key as a StateFlow. The constructor reads the stored value, seeds
 * the flow with it, records the default in the manager's defaults map and subscribes to preference
 * changes. onSharedPreferenceChanged rereads the value when its own key changes, and setValue
 * updates the flow at once while the write through the manager runs on an IO coroutine. readValue
 * picks the getter from the default's runtime type, so the default also fixes the stored type.
 */
package dev.norletor.haki.preference;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import crash.CrashReporter;

import dev.norletor.haki.Haki;
import dev.norletor.haki.entry.EntryPrefs;
import dev.norletor.haki.extension.ViewScopes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

public final class RemotePreference implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Function1<Object, Object> converter;
    public final Object defaultValue;
    public final RemotePreferences manager;
    public final MutableStateFlow<Object> state;
    public final String key;
    public final StateFlow<Object> flow;

    public RemotePreference(EntryPrefs entryPrefs, String str, Object obj, Function1<Object, Object> albumClickListener) {
        this.manager = entryPrefs;
        this.key = str;
        this.defaultValue = obj;
        this.converter = albumClickListener;
        // Runs after manager and converter are assigned because readValue uses both; the flow is
        // created only once this first value exists.
        Object readValue = readValue(str, obj, entryPrefs.getPrefs());
        entryPrefs.getLog().d("[init] " + str + ": " + readValue + " (default: " + obj + ")");
        this.state = StateFlowKt.MutableStateFlow(readValue);
        this.flow = FlowKt.asStateFlow(this.state);
        entryPrefs.get_defaults().put(str, obj);
        entryPrefs.getPrefs().registerOnSharedPreferenceChangeListener(this);
    }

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
                // A Double default is read through getFloat, so the value returned is a Float, not
                // a Double, with float precision.
                obj2 = sharedPreferences.getFloat(str, (float) ((Number) obj).doubleValue());
            } else if (obj instanceof Boolean) {
                obj2 = sharedPreferences.getBoolean(str, (Boolean) obj);
            } else if (obj instanceof Long) {
                obj2 = sharedPreferences.getLong(str, ((Number) obj).longValue());
            } else {
                // Other types are stored as JSON and may be post-processed by the converter
                Haki haki = Haki.haki;
                String string = Haki.gson.toJson(obj);
                Gson gson = Haki.gson;
                // A null default matches none of the checks above and fails here; the catch below
                // then returns null.
                Intrinsics.checkNotNull(obj);
                // The stored string is parsed as JSON into the default's class; with nothing
                // stored, the default's own JSON is parsed back instead.
                obj2 = gson.fromJson(sharedPreferences.getString(str, string), obj.getClass());
                Function1<Object, Object> albumClickListener = this.converter;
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
        // The listener is called for changes to every key, so changes to other keys are ignored.
        if (Intrinsics.areEqual(str, this.key)) {
            RemotePreferences preferences = this.manager;
            this.state.setValue(readValue(str, this.defaultValue, preferences.getPrefs()));
            preferences.getLog().d("[update] " + str + ": " + getValue());
        }
    }

    public final void setValue(Object obj) {
        // The flow changes before the background write runs, so collectors see the new value right
        // away.
        this.state.setValue(obj);
        ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), (scope, cont) -> {
            this.manager.write(this.key, obj);
            return Unit.INSTANCE;
        });
    }

    public final boolean isEnabled() {
        // Only Boolean TRUE counts; null or a non-Boolean value gives false.
        return Intrinsics.areEqual(getValue(), Boolean.TRUE);
    }
}
