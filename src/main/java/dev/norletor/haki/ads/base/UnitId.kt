/*
 * Pairs an ad unit id with its network and format, and builds a live ad object for it by
 * reflection.
 */
package dev.norletor.haki.ads.base

import dev.norletor.haki.Haki

/** A placement's own ad unit on a network, for one ad type. */
data class UnitId(val id: String, val network: Network, val type: AdType) {

    /** A new ad of the same class as the mediation entry's unit for this network and type, on this unit. */
    fun toAd(): AdOptions {
        // Throws NoSuchElementException when no mediation entry has this network. slot(type)!!
        // throws for UNDEFINED, and a slot that was never assigned throws as lateinit.
        val entry = Haki.adManager.factory.mediations.first { it.network == network }
        val unit = entry.slot(type)!!.unit
        // The slot unit's class must have a public constructor taking only the id String. A new
        // instance of that class is built around this id.
        return unit.javaClass.getConstructor(String::class.java).newInstance(id) as AdOptions
    }

    companion object {
        @JvmField
        val UNDEFINED = UnitId("", Network.ADMOB, AdType.UNDEFINED)
    }
}
