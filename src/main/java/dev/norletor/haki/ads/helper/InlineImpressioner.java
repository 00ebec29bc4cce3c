package dev.norletor.haki.ads.helper;

import android.view.View;

import dev.norletor.haki.ads.base.AdError2;
import dev.norletor.haki.ads.base.AdResult;
import dev.norletor.haki.ads.inline.InlineAdParams;
import dev.norletor.haki.extension.ViewScopes;

import kotlinx.coroutines.y1_2;

/**
 * Tracks the impression of an inline ad.
 *
 * A tracking job is started in the view's scope when the view is attached
 * and canceled when the ad is dismissed.
 */
public final class InlineImpressioner implements InlineAdParams {
	public y1_2 impressionJob;

	@Override
	public void onViewAttached(View view) {
		// The tracking job is started in the view's scope; onDismissed can cancel it early.
		impressionJob = a4.c.x(ViewScopes.viewScope(view), null, null, new InlineImpressioner$_onAdShowed$1(view, null), 3);
	}

	@Override
	public void onPaid(Object adValue) {
		// Intentionally left blank
	}

	@Override
	public void onResult(AdResult result) {
		// Intentionally left blank
	}

	@Override
	public void onDismissed() {
		// A dismissal before any attach leaves the job null, so cancelling is skipped.
		if (impressionJob != null) {
			impressionJob.cancel(null);
		}
	}

	@Override
	public void onError(AdError2 error) {
		// Intentionally left blank
	}

	@Override
	public void onShown() {
		// Intentionally left blank
	}
}
