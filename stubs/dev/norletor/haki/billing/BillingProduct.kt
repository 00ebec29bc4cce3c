// Stand-in for the maker's billing library (Google Play Billing is not reachable here): a product of the
// store's catalogue, see BillingManager.
package dev.norletor.haki.billing

/** A product the app sells: a subscription ([ProductInfo]) or a one-time purchase ([LifetimeProduct]). */
sealed class BillingProduct(val productId: String, private val title: String, private val price: BillingOffer.PricingPhase) {
    class Details(val title: String)

    fun details() = Details(title)

    /** The price of the product's base offer. */
    fun pricing() = price
}

/** A subscription with its offers; [offerDetails] is the base plan. */
class ProductInfo(productId: String, title: String, val offers: List<BillingOffer>) :
    BillingProduct(productId, title, offers.first().pricingPhases.last()) {
    val offerDetails: BillingOffer? get() = offers.firstOrNull()
}

/** A purchase that never expires. */
class LifetimeProduct(productId: String, title: String, price: BillingOffer.PricingPhase) :
    BillingProduct(productId, title, price)
