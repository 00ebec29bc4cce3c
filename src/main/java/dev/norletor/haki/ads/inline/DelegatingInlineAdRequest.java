package dev.norletor.haki.ads.inline;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import dev.norletor.haki.ads.base.AdCallback;
import dev.norletor.haki.ads.base.AdRequest;

/**
 * A composable base class for creating layered {@link InlineAdCallback} implementations
 * that delegate all callback methods to a given [delegate] visitor.
 *
 * @param delegate The optional inner [InlineAdCallback] this request delegates to.
 */
public abstract class DelegatingInlineAdRequest implements InlineAdCallback {

	public final InlineAdCallback delegate;

	public DelegatingInlineAdRequest(InlineAdCallback delegate) {
		this.delegate = delegate;
	}

	/**
	 * Optional callback invoked when the lifecycle completes, passing the [AdCallback] result.
	 */
	public Function1<? super AdCallback, Unit> lifecycleCallback;

	@Override
	public final void onCreated(View view) {
		// Without a delegate the event is dropped.
		if (this.delegate != null) {
			this.delegate.onCreated(view);
		}
	}


	/**
	 * Called when the ad lifecycle has completed.
	 *
	 * Delegates to the inner visitor if present, and invokes the lifecycle callback if set.
	 *
	 * @param result The [AdCallback] result.
	 */
	@Override
	public void onLifecycleCompleted(AdCallback result) {
		if (delegate != null) {
			delegate.onLifecycleCompleted(result);
		}
		// Runs after the delegate, with the same result object, and only when set.
		if (lifecycleCallback != null) {
			lifecycleCallback.invoke(result);
		}
	}

	/**
	 * Returns the [AdRequest] object from the inner visitor, or a new instance if not available.
	 *
	 * Used to allow for custom ad request configurations.
	 */
	@Override
	public AdRequest request() {
		AdRequest request;
		InlineAdCallback inner = this.delegate;
		// A null delegate or a null request from it both end in a fresh AdRequest, so this method
		// never returns null.
		if(inner != null) {
			request = inner.request();
			if(request != null) {
				return request;
			}
		}
		request = new AdRequest();
		return request;

	}

	/**
	 * Returns the layout configuration from the inner visitor, or null without one.
	 */
	@Override
	public final AdLayout layout() {
		// A null layout from the delegate is passed through unchanged.
		return this.delegate != null ? this.delegate.layout() : null;
	}
}
