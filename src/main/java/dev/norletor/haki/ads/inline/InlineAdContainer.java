package dev.norletor.haki.ads.inline;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A frame layout that wraps an inline ad view.
 *
 * It is started with visibility=GONE and WRAP_CONTENT.
 * - When addView is called → visibility set to VISIBLE
 * - Call reset() to hide and reset layout
 */
public final class InlineAdContainer extends BaseInlineAdView {

	public InlineAdContainer(Context context) {
		super(context);
		// Starts hidden at wrap-content size until an ad view is added.
		this.reset();
	}

	@Override
	public void addView(View child) {
		super.addView(child);
		// Only this one-argument addView makes the container visible; other addView overloads
		// leave visibility unchanged.
		this.setVisibility(VISIBLE);
	}

	/**
	 * Resets the layout to its default state:
	 * - WRAP_CONTENT size
	 * - Hidden from view
	 */
	@Override
	public void reset() {
		this.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.setVisibility(GONE);
	}
}
