/*
 * Starts an ad-loading coroutine for an activity and returns an AsyncLoaderSlot holding its
 * Deferred result and start time. createSlot runs the given suspend factory with async on a
 * main-dispatcher scope plus a CrashExceptionHandler. AsyncLoaderSlot then reads that Deferred to
 * judge readiness and freshness.
 */
package dev.norletor.haki.ads.helper;

import android.app.Activity;

import com.example.dr1_draw_sketch.screen.draw.drawsketch.CrashExceptionHandler;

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

	/**
	 * Runs the factory argument rather than the factory field, so each call may use a different
	 * loader; activity must be non-null.
	 */
	public final AsyncLoaderSlot createSlot(Activity activity, Function2<Activity, Continuation<Object>, Object> factory) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		final AsyncLoaderSlot slot = new AsyncLoaderSlot();
		Deferred<Object> deffer = BuildersKt.async(
				CoroutineScopeKt.plus(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), new CrashExceptionHandler(2)),
				EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(CoroutineScope scope, Continuation<? super Object> cont) -> {
					// Stamped when the body starts on the main thread, not when the slot is built;
					// until then loadedAtMillis stays 0, so isFresh reports false.
					slot.loadedAtMillis = System.currentTimeMillis();
					return factory.invoke(activity, (Continuation<Object>) cont);
				});
		slot.deferred = deffer;
		return slot;
	}
}
