package dev.norletor.haki.ads.helper;

import dispatch.Dispatcher;

import kotlin.time.DurationUnit;

import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.internal.t_2;
import kotlinx.coroutines.n0_2;

import util.ViewTintHelper;

/**
 * Helper class for managing fullscreen ad preloading.
 *
 * A new load is started only when no load was started within the last 30 minutes.
 */
public final class FullscreenLoader {
	public long loadedAtMillis;
	public i0_2 loadJob;

	/**
	 * Returns true if a load job exists and is younger than 30 minutes.
	 */
	public final boolean isFreshlyLoaded() {
		// Without a job nothing counts as fresh, so the first call always starts a load.
		if (this.loadJob != null) {
			long elapsedMillis = System.currentTimeMillis() - this.loadedAtMillis;
			int durationMarker = kotlin.time.a.f;
			return elapsedMillis < kotlin.time.a.d(ViewTintHelper.durationOf(30, DurationUnit.MINUTES));
		} else {
			return false;
		}
	}

	/**
	 * Starts a new load job with the given [block] unless the current one is still fresh.
	 *
	 * @param block A suspend function that performs the ad loading logic.
	 */
	public final void loadIfExpired(a8.p_2 block) {
		// While the current job is fresh, the call does nothing; a new load starts only after 30
		// minutes.
		if (!this.isFreshlyLoaded()) {

			Dispatcher dispatcher = n0_2.a;

			// The previous job reference is replaced here and is not cancelled by this method.
			this.loadJob = a4.c.d(com.google.firebase.b_2.a(t_2.a_4), new FullscreenLoader$loadIfExpired$1(block, this, null));
		}
	}
}
