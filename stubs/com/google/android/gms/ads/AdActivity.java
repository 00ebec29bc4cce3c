// Stand-in for the Google Mobile Ads SDK's AdActivity (the SDK is not served here): the activity a
// fullscreen AdMob ad runs in, which the app keeps app-open ads off.
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Empty, unlike the SDK's AdActivity, which hosts and shows the ad.
 */
public class AdActivity extends Activity {
}
