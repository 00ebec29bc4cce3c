package dev.norletor.haki.ads.helper;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

/**
 * Helper class for managing fullscreen ad preloading.
 *
 * A new load is started only when no load was started within the last 30 minutes.
 */
public final class FullscreenLoader {
	public long loadedAtMillis;
	public Deferred<Object> loadJob;

	/**
	 * Returns true if a load job exists and is younger than 30 minutes.
	 */
	public final boolean isFreshlyLoaded() {
		// Without a job nothing counts as fresh, so the first call always starts a load.
		if (this.loadJob != null) {
			long elapsedMillis = System.currentTimeMillis() - this.loadedAtMillis;
			return elapsedMillis < TimeUnit.MINUTES.toMillis(30);
		} else {
			return false;
		}
	}

	/**
	 * Starts a new load job with the given [block] unless the current one is still fresh.
	 *
	 * @param block A suspend function that performs the ad loading logic.
	 */
	public final void loadIfExpired(Function2<? super CoroutineScope, ? super Continuation<? super Object>, ?> block) {
		// While the current job is fresh, the call does nothing; a new load starts only after 30
		// minutes.
		if (!this.isFreshlyLoaded()) {

			// The previous job reference is replaced here and is not cancelled by this method.
			this.loadJob = BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
					EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
					(CoroutineScope scope, Continuation<? super Object> cont) -> {
						loadedAtMillis = System.currentTimeMillis();
						return block.invoke(scope, cont);
					});
		}
	}
}
