/*
 * Adds one to EntrySettings.policyDetectCount for each error whose code is POLICY, and ignores all
 * other codes and events.
 */
package dev.norletor.haki.ads.fullscreen

import dev.norletor.haki.ads.base.AdError2
import dev.norletor.haki.entry.EntrySettings

/** Counts the ads a network refused to serve for a policy reason. */
class PolicyAdCallback : FullscreenAdCallback {
    override fun onError(error: AdError2) {
        if (error.code == AdError2.POLICY) EntrySettings.policyDetectCount += 1
    }
}
