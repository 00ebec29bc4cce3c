package dev.norletor.haki.ads.inline;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.norletor.ar.drawing.drawsketch.paint.R;

import dev.norletor.haki.Haki;
import dev.norletor.haki.exception.HakiException;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Utility object for locating views within a native ad view layout.
 *
 * Includes logging to debug missing view references.
 */
public abstract class NativeAdViews {

	/**
	 * Finds a view inside the given [NativeAdView] by its ID. When the view is missing,
	 * a warning is logged if {@link Haki#isDebug()} is set.
	 *
	 * This method is useful during ad layout inflation for dynamically locating views
	 * without crashing when optional components are missing.
	 *
	 * @param context The context used for resource lookup and logging.
	 * @param parent  The parent [NativeAdView] to search within.
	 * @param id      The resource ID of the child view.
	 * @return The found [View] or `null` if the view is not present.
	 */
	public static View findViewOrWarn(Context context, NativeAdView parent, int id) {
		Intrinsics.checkNotNullParameter(context, "context");
		View view = parent.findViewById(id);

		StringBuilder message;
		String entryName;
		// A found view is always logged at debug level; a missing one is logged only in debug
		// mode. Either way the method returns without throwing, so callers must handle null.
		if(view != null) {
			message = new StringBuilder();
			// getResourceEntryName throws Resources.NotFoundException for an id with no resource,
			// so id must be a real resource id.
			entryName = context.getResources().getResourceEntryName(id);
			Timber.d(message.append(entryName).append(" ").append(id).append(" found").toString());
		} else {
			Haki haki = Haki.haki;
			if(Haki.isDebug()) {
				message = new StringBuilder();
				entryName = context.getResources().getResourceEntryName(id);
				Timber.w(message.append(entryName).append(" ").append(id).append(" not found").toString());
			}
		}

		return view;
	}

	public static View findHeadlineView(Context context, NativeAdView parent) throws HakiException {
		Intrinsics.checkNotNullParameter(context, "context");
		// Unlike findViewOrWarn, a missing headline is an error, not a warning.
		View headline = parent.findViewById(R.id.haki_ad_native_headline);
		StringBuilder foundMessage = new StringBuilder();
		String entryName = context.getResources().getResourceEntryName(R.id.haki_ad_native_headline);
		Timber.d(foundMessage.append(entryName).append(" 2131362344 found").toString());
		// Only a non-null view is returned, so callers need no null check.
		if (headline != null) return headline;

		StringBuilder missingMessage = new StringBuilder();
		entryName = context.getResources().getResourceEntryName(R.id.haki_ad_native_headline);
		// An absent headline always ends in a HakiException, which this method declares.
		throw new HakiException(missingMessage.append(entryName).append(" 2131362344 not found").toString());
	}
}
