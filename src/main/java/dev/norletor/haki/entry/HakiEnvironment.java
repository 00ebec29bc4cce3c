/*
 * Decides whether to run a debug callback by checking, in order, a stored boolean preference, the
 * Haki app's content provider and the build's debug flag. A stored true invokes onDebug and
 * returns at once. A provider answer of true is persisted, so later calls take that fast path.
 * Whenever the stored value was not true, the debug-build check still runs after the provider
 * query, so onDebug can fire twice in one call, the second time on an IO coroutine thread.
 */
package dev.norletor.haki.entry;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import dev.norletor.haki.Haki;
import dev.norletor.haki.extension.ViewScopes;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import dev.norletor.haki.preference.BooleanPreference;
import dev.norletor.haki.preference.PreferenceGroup;

import kotlin.reflect.KProperty;

import timber.log.Timber;

/**
 * Determines whether the app runs on a Haki test device.
 *
 * @see #checkDebugEnvironment
 */
public final class HakiEnvironment extends PreferenceGroup {
    /**
     * Property metadata passed to the preference delegate's getValue and setValue; index 0 is its
     * only entry.
     */
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(HakiEnvironment.class, "isHakiTestDevice",
            "isHakiTestDevice()Ljava/lang/Boolean;", 0))};
    public static final HakiEnvironment instance = new HakiEnvironment();
    public static final BooleanPreference testDevicePref;

    static {
        // instance must already exist here because the preference is created and bound on it, so
        // instance has to stay declared above this block.
        BooleanPreference preference = instance.booleanPref("isHakiTestDevice", false);
        preference.provideDelegate(instance, delegatedProperties[0]);
        testDevicePref = preference;
    }

    public HakiEnvironment() {
        super("HakiEnvironment");
    }

    public final void checkDebugEnvironment(Context context, Function0<Unit> onDebug) {
        KProperty[] properties = HakiEnvironment.delegatedProperties;
        KProperty property = properties[0];
        BooleanPreference preference = HakiEnvironment.testDevicePref;
        Boolean isTestDevice = (Boolean) preference.getValue(this, property);
        Boolean isTrue = Boolean.TRUE;
        if (isTrue.equals(isTestDevice)) {
            Log.i("HakiEnvironment", "Haki Testers: isHakiTestDevice -> true");
            onDebug.invoke();
            return;
        }
        // Ask the Haki app through its content provider whether this device is used for debugging
        try {
            BaseBundle bundle = context.getContentResolver()
                    .call(Uri.parse("content://dev.norletor.haki"), "debug", null, null);
            if (bundle != null ? bundle.getBoolean("debug") : false) {
                Log.i("HakiEnvironment", "Haki App: response -> true");
                // Rereads the preference so onDebug fires only when this call actually changes the
                // stored value to true.
                if (!isTrue.equals((Boolean) preference.getValue(this, properties[0]))) {
                    preference.setValue(this, properties[0], isTrue);
                    onDebug.invoke();
                }
            }
        } catch (Throwable error) {
            // A failed provider call shows a short toast in debug builds and is always logged; the
            // method then carries on to the coroutine below.
            if (Haki.isDebug()) {
                Toast.makeText(Haki.getContext(), error.toString(), Toast.LENGTH_SHORT).show();
            }
            Timber.Forest.e(error);
            kotlin.ResultKt.createFailure(error);
        }
        // Runs whatever the provider said; in a debug build onDebug is invoked from a coroutine on
        // Dispatchers.IO, not the caller's thread.
        ViewScopes.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), (scope, cont) -> {
            if (Haki.isDebug()) {
                onDebug.invoke();
            }
            return Unit.INSTANCE;
        });
    }
}
