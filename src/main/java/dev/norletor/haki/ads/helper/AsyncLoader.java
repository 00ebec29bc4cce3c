package dev.norletor.haki.ads.helper;

import android.app.Activity;

import com.example.dr1_draw_sketch.screen.draw.drawsketch.CrashExceptionHandler;

import dispatch.Dispatcher;

import functions.SlotFactory;

import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.internal.t_2;

import t4.n0_2;

public final class AsyncLoader {
	public final SlotFactory factory;
	public AsyncLoaderSlot currentSlot;

	public AsyncLoader(SlotFactory factory) {
		this.factory = factory;
	}

	public final AsyncLoaderSlot createSlot(Activity activity, SlotFactory factory) {
		n0_2.j(activity, "activity");
		// The deferred is assigned before the slot is returned, so callers can read it at once.
		final AsyncLoaderSlot slot = new AsyncLoaderSlot();
		Dispatcher dispatcher = kotlinx.coroutines.n0_2.a;
		// Loading uses the factory argument, not the field, and runs under a
		// CrashExceptionHandler.
		h0_2 deffer = a4.c.d(com.google.firebase.b_2.V(com.google.firebase.b_2.a(t_2.a_4), new CrashExceptionHandler(2)),
				new AsyncLoader$create$1$1(factory, this, activity, slot, null));
		slot.deferred = deffer;
		return slot;
	}
}
