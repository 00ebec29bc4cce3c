package dev.norletor.haki.ads.helper;

import dev.norletor.haki.ads.base.AdError2;

import kotlin.time.DurationUnit;

import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.p1_2;

import t4.n0_2;

import util.ViewTintHelper;

public final class AsyncLoaderSlot {
	public h0_2 deferred;

	public long loadedAtMillis;

	/**
	 * Reading before a deferred has been assigned always ends in a throw; AsyncLoader assigns it
	 * before handing the slot out.
	 */
	public final h0_2 getDeferred() {
		h0_2 deferred = this.deferred;
		if (deferred != null) {
			return deferred;
		} else {
			n0_2.Z("value");
			throw null;
		}
	}

	public final boolean isReady() {
		// A slot that is no longer fresh is never ready, whatever its deferred holds.
		boolean isDeferred = this.isFresh() && ((p1_2) this.getDeferred()).U();
		if (!isDeferred) {
			return false;
		} else {
			return this.getDeferred().b() instanceof AdError2;
		}
	}

	// True while the slot is younger than 30 minutes.
	public final boolean isFresh() {
		// loadedAtMillis is 0 until set, which makes the elapsed time huge and the slot stale.
		long elapsedMillis = System.currentTimeMillis() - this.loadedAtMillis;
		int durationMarker = kotlin.time.a.f;
		return elapsedMillis < kotlin.time.a.d(ViewTintHelper.durationOf(30, DurationUnit.MINUTES));
	}

	/**
	 * Suspending method: the continuation parameter is how the coroutine runtime resumes the
	 * caller.
	 */
	public final Object awaitWithin(long timeoutMillis, kotlin.coroutines.c _continue) {
		return e0_2.w(timeoutMillis, new AsyncLoader$Slot$await$2(this, (kotlin.coroutines.c) null), _continue);
	}
}
