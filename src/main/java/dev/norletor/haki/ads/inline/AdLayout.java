package dev.norletor.haki.ads.inline;

import com.google.android.gms.ads.AdSize;
import com.norletor.ar.drawing.drawsketch.paint.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * A type-safe wrapper for Android resource IDs representing native ad layouts.
 *
 * Avoids the use of generic [Int] values when passing layout references to ad loaders.
 *
 * @property layoutId The actual layout resource ID (e.g., R.layout.haki_native_sm1_layout).
 */
public final class AdLayout {
	public final int layoutId;

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof AdLayout)) {
			return false;
		}

		AdLayout layout = (AdLayout) other;
		// Equality and hash depend only on layoutId, so two wrappers of the same id are
		// interchangeable as map or set keys.
		return this.layoutId == layout.layoutId;
	}

	public int hashCode() {
		return Integer.hashCode(this.layoutId);
	}

	public String toString() {
		return "Layout(id=" + this.layoutId + ")";
	}

	public AdLayout(int layout) {
		super();
		this.layoutId = layout;
	}

	public final AdSize toAdSize() {
		AdSize size;
		// Small layout maps to BANNER, medium to LARGE_BANNER, both big layouts to
		// MEDIUM_RECTANGLE; any other id falls back to BANNER.
		if (this.layoutId == R.layout.haki_native_sm1_layout) {
			size = AdSize.BANNER;

			Intrinsics.checkNotNullExpressionValue(size, "BANNER");
		} else if (this.layoutId == R.layout.haki_native_md1_layout) {
			size = AdSize.LARGE_BANNER;
			Intrinsics.checkNotNullExpressionValue(size, "LARGE_BANNER");
		} else {
			boolean isBigLayout = true;
			if(this.layoutId !=  R.layout.haki_native_big2_layout)
				if(this.layoutId !=  R.layout.haki_native_big1_layout)
					isBigLayout = false;

			if (isBigLayout) {
			   size = AdSize.MEDIUM_RECTANGLE;
			   Intrinsics.checkNotNullExpressionValue(size, "MEDIUM_RECTANGLE");
		   } else {
			   size = AdSize.BANNER;
			   Intrinsics.checkNotNullExpressionValue(size, "BANNER");
		   }
		}

		return size;
	}
}
