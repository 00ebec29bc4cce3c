/*
 * An error with a numeric code, a message and optionally its source. DISABLED (-1) marks the
 * library's own refusals and is distinct from the positive NO_FILL and POLICY codes.
 */
package dev.norletor.haki.ads.base

/** A failed load or show. */
data class AdError2(val code: Int, val message: String, val info: AdResult.Info? = null) {
    companion object {
        const val NO_FILL = 3
        const val DISABLED = -1
        const val POLICY = 1
    }
}
