/*
 * The identity every ad object reports: its format, its unit id and its network.
 */
package dev.norletor.haki.ads.base

/** Any ad object: a network unit, a pair of units, a mixin or a null adapter. */
interface AdOptions {
    fun type(): AdType
    fun unitId(): String
    fun network(): Network
}
