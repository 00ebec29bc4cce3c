package dev.norletor.haki.ads.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A main-looper handler holding the timeout state of an ad loading operation.
 */
public final class TimeoutHandler extends Handler {
	public final long timeoutMillis;
	public long remainingMillis;
	public final Function1<? super TimeoutHandler, Unit> onTimeout;
	public final AtomicBoolean timedOut;

	public static final int TYPE = 0;

	/**
	 * Creates a new timeout handler with a fixed timeout duration and a callback.
	 *
	 * @param timeoutMillis Total duration of the timeout.
	 * @param onTimeout Timeout callback.
	 */
	public TimeoutHandler(long timeoutMillis, Function1<? super TimeoutHandler, Unit> onTimeout) {
		// Bound to the main looper, so messages posted here run on the UI thread whatever thread
		// creates the handler.
		super(Looper.getMainLooper());
		this.timeoutMillis = timeoutMillis;
		this.onTimeout = onTimeout;
		// Starts false; an AtomicBoolean lets the flag be read and set from more than one thread.
		this.timedOut = new AtomicBoolean(false);
		// Built last, after the timeout and callback are set, since it receives this handler.
		this.loadOperation = () -> {
			timedOut.set(true);
			this.onTimeout.invoke(this);
		};
	}

	public final Runnable loadOperation;

}
