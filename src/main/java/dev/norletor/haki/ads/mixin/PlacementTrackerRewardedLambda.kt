/*
 * Adds the reward's JSON under "ad_reward" only when a reward exists, so a null reward leaves the
 * key out.
 */
package dev.norletor.haki.ads.mixin

import tracking.TrackingBuilder

internal class PlacementTrackerRewardedLambda(
    private val reward: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val tracking = p1 as TrackingBuilder
        if (reward != null) {
            tracking.putJson("ad_reward", reward)
        }
    }
}
