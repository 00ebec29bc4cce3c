/*
 * Holds the mediation entries; UnitId.toAd takes the first entry whose network matches. toString
 * lists only the networks.
 */
package dev.norletor.haki.ads.factory

/** The ad units of every network the app mediates, in order of preference. */
class AdFactory(val mediations: List<MediationEntry>) {
    override fun toString() = "AdFactory(${mediations.map { it.network }})"
}
