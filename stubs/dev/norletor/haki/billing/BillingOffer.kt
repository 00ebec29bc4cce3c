// Stand-in for the maker's billing library (see BillingManager): one offer of a subscription.
package dev.norletor.haki.billing

/** An offer of a subscription: its billing period (ISO 8601, e.g. P1M) and its prices over time. */
class BillingOffer(val billingPeriod: String, val pricingPhases: List<PricingPhase>) {
    class PricingPhase(val formattedPrice: String)
}
