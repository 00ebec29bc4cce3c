package dev.norletor.haki.ads.helper;

import android.view.View;

import dev.norletor.haki.ads.base.AdError2;
import dev.norletor.haki.ads.base.AdResult;
import dev.norletor.haki.ads.inline.InlineAdParams;
import dev.norletor.haki.extension.ViewScopes;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import timber.log.Timber;

/**
 * Tracks the impression of an inline ad.
 *
 * A tracking job is started in the view's scope when the view is attached
 * and canceled when the ad is dismissed.
 */
public final class InlineImpressioner implements InlineAdParams {
	public Job impressionJob;

	@Override
	public void onViewAttached(View view) {
		// The tracking job is started in the view's scope; onDismissed can cancel it early.
		impressionJob = BuildersKt.launch(ViewScopes.viewScope(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> {
			Timber.d("inline ad impression on %s", view);
			return Unit.INSTANCE;
		});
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
