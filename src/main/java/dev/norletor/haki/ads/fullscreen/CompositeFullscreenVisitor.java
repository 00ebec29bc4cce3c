package dev.norletor.haki.ads.fullscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import dev.norletor.haki.ads.base.AdError2;
import dev.norletor.haki.ads.base.AdImpression;
import dev.norletor.haki.ads.base.AdResult;
import dev.norletor.haki.ads.base.AdVisitor;

/**
 * A composite implementation of {@link FullscreenAdCallback} that delegates all events
 * to multiple visitors.
 *
 * @param visitors List of fullscreen visitors to notify.
 */
public final class CompositeFullscreenVisitor implements FullscreenAdCallback {

	/**
	 * Visitors are notified in array order, and every event method skips null entries. The array
	 * is stored as passed, not copied.
	 */
	public final FullscreenAdCallback[] visitors;

	/**
	 * Constructs a CompositeFullscreenVisitor from an array of visitors.
	 *
	 * @param visitor The combined list of visitors to notify.
	 */
	public CompositeFullscreenVisitor(FullscreenAdCallback[] visitor) {
		visitors = visitor;
	}

	/**
	 * Notifies all visitors that an error occurred.
	 *
	 * @param error The ad error encountered.
	 */
	@Override
	public void onError(AdError2 error) {
		for (AdVisitor visitor : visitors) {
			if (visitor != null) {
				visitor.onError(error);
			}
		}

		// Runs only after every visitor has seen the error, and only when set. A visitor that
		// throws stops the remaining visitors and this callback.
		if (onErrorCallback != null) {
			onErrorCallback.invoke(error);
		}
	}

	/**
	 * Called after all visitors were notified of an error.
	 */
	public Function1<? super AdError2, Unit> onErrorCallback;

	/**
	 * Notifies all visitors that the ad has been dismissed.
	 */
	@Override
	public void onDismissed() {
		for (AdVisitor visitor : visitors) {
			if (visitor != null) {
				visitor.onDismissed();
			}
		}
	}

	/**
	 * Notifies all visitors that the ad has been shown.
	 */
	@Override
	public void onShown() {
		for (AdVisitor visitor : visitors) {
			if (visitor != null) {
				visitor.onShown();
			}
		}
	}

	/**
	 * Called after all visitors were notified of an impression.
	 */
	public Function1<? super AdImpression, Unit> onImpressionCallback;

	/**
	 * Notifies all visitors about a registered ad impression.
	 *
	 * @param impression The ad impression data.
	 */
	@Override
	public void onImpression(AdImpression impression) {
		for (FullscreenAdCallback visitor : visitors) {
			if (visitor != null) {
				visitor.onImpression(impression);
			}
		}

		// Gets the same impression object the visitors received, after all of them.
		if (onImpressionCallback != null) {
			onImpressionCallback.invoke(impression);
		}
	}

	/**
	 * Notifies all visitors about a generic event.
	 *
	 * @param event Arbitrary event data.
	 */
	@Override
	public void onEvent(Object event) {
		for (FullscreenAdCallback visitor : visitors) {
			if (visitor != null) {
				visitor.onEvent(event);
			}
		}
	}

	/**
	 * Notifies all visitors about a paid impression or monetization event.
	 *
	 * @param paidObject Object representing monetization event.
	 */
	@Override
	public void onPaid(Object paidObject) {
		for (AdVisitor visitor : visitors) {
			if (visitor != null) {
				visitor.onPaid(paidObject);
			}
		}
	}

	/**
	 * Called after all visitors were notified of a result.
	 */
	public Function0<Unit> onResultCallback;

	/**
	 * Notifies all visitors that a result has been returned.
	 *
	 * @param result Result of the ad interaction.
	 */
	@Override
	public void onResult(AdResult result) {
		for (AdVisitor visitor : visitors) {
			if (visitor != null) {
				visitor.onResult(result);
			}
		}

		// Invoked with no arguments: it signals that visitors were notified but does not receive
		// the result.
		if (onResultCallback != null) {
			onResultCallback.invoke();
		}
	}

	/**
	 * Called after all visitors were notified that the ad opened.
	 */
	public Function0<Unit> onOpenedCallback;

	/**
	 * Notifies all visitors that the ad was opened.
	 */
	@Override
	public void onOpened() {
		for (FullscreenAdCallback visitor : visitors) {
			if (visitor != null) {
				visitor.onOpened();
			}
		}

		// Like the result callback, this runs after all visitors and takes no arguments.
		if (onOpenedCallback != null) {
			onOpenedCallback.invoke();
		}
	}

	/**
	 * Notifies all visitors that the ad was closed.
	 */
	@Override
	public void onClosed() {
		// Closing and dismissing have no follow-up callback, only visitor notification.
		for (FullscreenAdCallback visitor : visitors) {
			if (visitor != null) {
				visitor.onClosed();
			}
		}
	}
}
