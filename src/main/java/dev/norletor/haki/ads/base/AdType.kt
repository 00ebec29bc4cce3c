/*
 * Lists the ad formats. UNDEFINED is the only format without a slot in MediationEntry, and dummyAd
 * returns a new DisabledAdapter for it.
 */
package dev.norletor.haki.ads.base

import dev.norletor.haki.ads.adapter.DisabledAdapter

enum class AdType {
    BANNER, BANNER_RECTANGLE, BANNER_COLLAPSIBLE, NATIVE, INTERSTITIAL, APP_OPEN, REWARDED, REWARDED_INTERSTITIAL, UNDEFINED;

    /** An ad that never shows, for a placement whose type is not known. */
    fun dummyAd(): AdOptions = DisabledAdapter("undefined ad type")
}
