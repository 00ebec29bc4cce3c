/*
 * Every hook has an empty default, so a receiver overrides only the events it needs, as
 * PolicyAdCallback does with onError.
 */
package dev.norletor.haki.ads.base

/** Receives what happens to one ad request. */
interface AdVisitor {
    fun onError(error: AdError2) {}
    fun onResult(result: AdResult) {}
    fun onShown() {}
    fun onDismissed() {}
    fun onPaid(paidObject: Any) {}
}
