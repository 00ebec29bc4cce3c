package dev.norletor.haki.ads.base

/** Options of one inline ad request. */
class AdRequest {
    /** Null leaves refreshing to the network's own setting. */
    @JvmField
    var autoRefresh: Boolean? = null
}
