package dev.norletor.haki.ads.helper;

import android.app.Activity;

import dev.norletor.haki.extension.CoroutinesExtKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class AsyncLoader {
	public final Function2<Activity, Continuation<Object>, Object> factory;
	public AsyncLoaderSlot currentSlot;

	public AsyncLoader(Function2<Activity, Continuation<Object>, Object> factory) {
		this.factory = factory;
	}

	public final AsyncLoaderSlot createSlot(Activity activity, Function2<Activity, Continuation<Object>, Object> factory) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		// The deferred is assigned before the slot is returned, so callers can read it at once.
		final AsyncLoaderSlot slot = new AsyncLoaderSlot();
		// Loading uses the factory argument, not the field, and a crash in it is only logged.
		Deferred<Object> deffer = BuildersKt.async(
				CoroutineScopeKt.plus(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), CoroutinesExtKt.getIgnoreCrash()),
				EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(CoroutineScope scope, Continuation<? super Object> cont) -> {
					slot.loadedAtMillis = System.currentTimeMillis();
					return factory.invoke(activity, (Continuation<Object>) cont);
				});
		slot.deferred = deffer;
		return slot;
	}
}
