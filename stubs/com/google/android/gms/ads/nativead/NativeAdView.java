// Stand-in for the Google Mobile Ads SDK's NativeAdView (the SDK is not served here): the frame a
// native ad's views are laid out in.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    /**
     * Only a context constructor; the SDK's setNativeAd and asset-view setters are absent.
     */
    public NativeAdView(Context context) {
        super(context);
    }
}
