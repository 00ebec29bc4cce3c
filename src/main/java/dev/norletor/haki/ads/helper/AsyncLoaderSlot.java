/*
 * Holds one loading Deferred and the time its body started, and answers whether the loaded value
 * can be used. isReady needs a fresh slot, a completed Deferred, and a completed value that is not
 * an AdError2; awaitWithin suspends for the value within a time limit.
 */
package dev.norletor.haki.ads.helper;

import dev.norletor.haki.ads.base.AdError2;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.TimeoutKt;

public final class AsyncLoaderSlot {
	public Deferred<Object> deferred;

	public long loadedAtMillis;

	/**
	 * Throws if deferred was never assigned, as before createSlot sets it.
	 */
	public final Deferred<Object> getDeferred() {
		Deferred<Object> deferred = this.deferred;
		if (deferred != null) {
			return deferred;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("value");
			throw null;
		}
	}

	public final boolean isReady() {
		boolean isDeferred = this.isFresh() && this.getDeferred().isCompleted();
		if (!isDeferred) {
			return false;
		} else {
			// Reached only after isCompleted was true, so getCompleted returns the value without
			// suspending.
			return !(this.getDeferred().getCompleted() instanceof AdError2);
		}
	}

	// True while the slot is younger than 30 minutes.
	public final boolean isFresh() {
		// Example: started 29 minutes ago gives 1,740,000 ms, below 1,800,000, so fresh; at
		// exactly 30 minutes it is stale.
		long elapsedMillis = System.currentTimeMillis() - this.loadedAtMillis;
		return elapsedMillis < TimeUnit.MINUTES.toMillis(30);
	}

	/**
	 * Yields null instead of throwing once timeoutMillis passes; only the await is cancelled, not
	 * the Deferred.
	 */
	public final Object awaitWithin(long timeoutMillis, Continuation<Object> _continue) {
		return TimeoutKt.withTimeoutOrNull(timeoutMillis,
				(CoroutineScope scope, Continuation<? super Object> cont) -> getDeferred().await(cont), _continue);
	}
}
