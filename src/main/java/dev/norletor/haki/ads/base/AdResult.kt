package dev.norletor.haki.ads.base

/** A loaded ad. */
data class AdResult(val info: Info?) {
    /** Where an ad or an error came from. */
    data class Info(val network: Network, val source: String?)
}
