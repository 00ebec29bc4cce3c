package dev.norletor.haki.ads.fullscreen;

import android.app.Activity;
import android.app.Dialog;

import dev.norletor.haki.ads.base.AdCallback;
import dev.norletor.haki.ads.base.AdOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * FullscreenAdManager defines the operations for fullscreen ads.
 */
public interface FullscreenAdManager extends AdOptions {

	/**
	 * Shared {@link FullscreenState} instance.
	 */
	FullscreenState defaults = FullscreenState.DEFAULT;

	/**
	 * @param activity The activity the ad belongs to.
	 * @param callback Callback for the ad.
	 */
	default void showAd(Activity activity, Function1<? super AdCallback, Unit> callback) {
		showAdWithDialog(activity, null, null, null, callback);
	}

	/**
	 * @param activity Activity context for loading.
	 * @param loadingDialog Dialog for loading.
	 * @param callback Callback to receive ad lifecycle and result events.
	 * @param maxLoadingTimeMillis Time limit for loading.
	 * @param onTimeout Callback for the time limit.
	 */
	void loadAd(Activity activity,
	            Dialog loadingDialog,
	            FullscreenAdCallback callback,
	            Long maxLoadingTimeMillis,
	            Function1<? super AdCallback, Unit> onTimeout);

	/**
	 * @param activity Activity context for display.
	 * @param loadingDialog Dialog for loading.
	 * @param callback Callback to receive ad lifecycle and result events.
	 * @param maxLoadingTimeMillis Time limit for loading.
	 * @param onTimeout Callback for the time limit.
	 */
	void showAdWithDialog(Activity activity,
	                      Dialog loadingDialog,
	                      FullscreenAdCallback callback,
	                      Long maxLoadingTimeMillis,
	                      Function1<? super AdCallback, Unit> onTimeout);

	/**
	 * Shows the ad with the default loading dialog and time limit; [onCompleted] runs once it is done.
	 */
	default void showAdWithDialog(Activity activity, Function1<? super AdCallback, Unit> onCompleted) {
		showAdWithDialog(activity, null, null, null, onCompleted);
	}
}
