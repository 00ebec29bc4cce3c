package dev.norletor.haki.ads.fullscreen;

import dev.norletor.haki.ads.base.AdError2;
import dev.norletor.haki.ads.base.AdImpression;
import dev.norletor.haki.ads.base.AdResult;

/**
 * Final {@link FullscreenAdCallback} implementation that reports fullscreen ad open/close
 * to the shared {@link FullscreenState} tracker.
 *
 * This visitor ignores all other ad events.
 */
public final class DefaultFullscreenVisitor implements FullscreenAdCallback {

	/**
	 * Called when the fullscreen ad is opened.
	 */
	@Override
	public void onOpened() {
		// Opening is one of only two events this visitor reports; the shared tracker sees opens
		// and closes and nothing else from here.
		FullscreenState.DEFAULT.onAdOpened();
	}

	/**
	 * Called when the fullscreen ad is closed.
	 */
	@Override
	public void onClosed() {
		// Reports the close so the shared tracker's open state is cleared for this ad; no other
		// event here touches the tracker.
		FullscreenState.DEFAULT.onAdClosed();
	}

	/**
	 * No-op for error events.
	 *
	 * @param error The ad error.
	 */
	@Override
	public void onError(AdError2 error) {
		// Intentionally left blank
	}

	/**
	 * No-op for result events.
	 *
	 * @param adResult The ad result.
	 */
	@Override
	public void onResult(AdResult adResult) {
		// Intentionally left blank
	}

	/**
	 * No-op for impression events.
	 *
	 * @param impression The ad impression data.
	 */
	@Override
	public void onImpression(AdImpression impression) {
		// Intentionally left blank
	}

	/**
	 * No-op for shown events.
	 */
	@Override
	public void onShown() {
		// Intentionally left blank
	}

	/**
	 * No-op for dismissed events.
	 */
	@Override
	public void onDismissed() {
		// Intentionally left blank
	}

	/**
	 * No-op for paid events.
	 *
	 * @param impression The paid ad data.
	 */
	@Override
	public void onPaid(Object impression) {
		// Intentionally left blank
	}

	/**
	 * No-op for custom event.
	 *
	 * @param event Custom event object.
	 */
	@Override
	public void onEvent(Object event) {
		// Intentionally left blank
	}
}
